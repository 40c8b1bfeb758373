/*
 * Produces, on each call, either an adapter or a navigation or keyboard side effect for the search
 * fragment, chosen by kind. The list adapter gets two SearchEventHandler callbacks: kind 2 for
 * component clicks and kind 3, which lands in that handler's clear branch. Side-effect branches
 * return Unit so every branch fits the Any result.
 */
package search

import app.adapter.ComponentItemAdapter
import app.adapter.ComponentListAdapter
import androidx.compose.foundation.lazy.layout.u_2
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import app.view2.ViewUtils

// kind selects the action: 0 and 1 create adapters, 2 navigates up, 3 goes home, otherwise hides the keyboard.
class SearchActionFactory(
    private val kind: Int,
    private val fragment: SearchFragment,
) : Function0<Any> {

    /**
     * Kinds 0 and 1 build a new adapter on every invoke, so a caller that needs one adapter must
     * keep the returned instance.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            ComponentListAdapter(
                clickListener = SearchEventHandler(2, fragment),
                secondaryListener = SearchEventHandler(3, fragment),
            )
        }
        1 -> {
            ComponentItemAdapter(u_2(fragment, 24))
        }
        2 -> {
            fragment.getNavigator().navigateUp(fragment.getAnalyticsComponent())
            Unit
        }
        3 -> {
            fragment.getNavigator().navigateIfDifferent(
                analyticsComponent = fragment.getAnalyticsComponent(),
                screenDestination = b_2.f(ScreenDestination.Home),
                newTask = false,
            )
            Unit
        }
        // Kind 4 and any unlisted kind do the same thing, so an unexpected kind never throws here.
        4 -> {
            ViewUtils.hideKeyboard(fragment.getBinding().edtSearch)
            Unit
        }
        else -> {
            ViewUtils.hideKeyboard(fragment.getBinding().edtSearch)
            Unit
        }
    }
}
