package handlers

import androidx.fragment.app.DialogFragment
import api.ApiResult
import preferences.ClosedPage
import preferences.DetailsPage
import preferences.MainPage
import preferences.PreferencesDetailFragment
import profile.ProfileViewModel
import kotlin.coroutines.Continuation

/**
 * Shows the page the cookie preferences ask for on [target], a dialog fragment: [kind] 12 is the main
 * page (it opens the details page), 13 the details page (going back to the main page closes it); a
 * closed page closes either. Kind 19 hands each result of the profile's geo-blocking load to
 * [target], the profile's view model.
 */
class FlowEventHandler(
    private val target: Any,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(page: Any?) {
        if (kind == 19) {
            (target as ProfileViewModel).onGeoBlocking(page as ApiResult)
            return
        }
        val fragment = target as DialogFragment
        when {
            page == ClosedPage -> fragment.dismiss()
            kind == 12 && page == DetailsPage ->
                PreferencesDetailFragment().show(fragment.childFragmentManager, "PreferencesDetailFragment")
            kind == 13 && page == MainPage -> fragment.dismiss()
        }
    }
}
