package handlers

import androidx.fragment.app.DialogFragment
import preferences.ClosedPage
import preferences.DetailsPage
import preferences.MainPage
import preferences.PreferencesDetailFragment
import kotlin.coroutines.Continuation

/**
 * Shows the page the cookie preferences ask for on [fragment]: [kind] 12 is the main page (it
 * opens the details page), 13 the details page (going back to the main page closes it); a closed
 * page closes either.
 */
class FlowEventHandler(
    private val fragment: DialogFragment,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(page: Any?) {
        when {
            page == ClosedPage -> fragment.dismiss()
            kind == 12 && page == DetailsPage ->
                PreferencesDetailFragment().show(fragment.childFragmentManager, "PreferencesDetailFragment")
            kind == 13 && page == MainPage -> fragment.dismiss()
        }
    }
}
