/*
 * Serves as a callback for LandingPageFragment whose behavior is fixed by caseIndex at
 * construction and chosen when invoked.
 */
package app.home

import app.bridge.MultiListenerAdapter
import app.codec.DefaultMediaCallbacks
import holder.HomeComponentAdapter

class LandingPageAction(val owner: LandingPageFragment, val caseIndex: Int) : () -> Any {

    // Case 0 sends an event to the view model; any other case builds the component adapter
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                owner.viewModel.onEvent(HomeUIEvents.BackClicked)
                // Unit is returned explicitly so this branch, like the adapter branch, gives a
                // value for the Any result.
                Unit
            }
            else -> HomeComponentAdapter(
                eventHandler = DefaultMediaCallbacks(20),
                listener = MultiListenerAdapter(owner.viewModel, 1),
                lifecycleOwner = owner,
                onItemEvent = PlayerEventHandler(owner, 0),
                onSecondaryEvent = PlayerEventHandler(owner, 1),
                stringResourceManager = owner.stringResourceManager
            )
        }
    }
}
