/*
 * Builds a handler, then collects the view model's state when the variant is 0 and its events
 * otherwise. Reading viewModel.value creates the view model on first use.
 */
package app.threedsecure

import kotlinx.coroutines.flow.collectLatest

class ThreeDSecureStateObserver(
    private val variant: Int,
    private val fragment: ThreeDSecureBottomSheet
) {
    suspend fun observe() {
        val handler = ThreeDSecureStateHandler(fragment)
        if (variant == 0) {
            fragment.viewModel.value.uiState.collectLatest { handler.handleState(it) }
        } else {
            fragment.viewModel.value.events.collectLatest { handler.handleEvent(it) }
        }
    }
}
