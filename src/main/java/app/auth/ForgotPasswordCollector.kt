/*
 * Runs one of the fragment's two collections, picked by kind: 0 collects the view model's UI
 * state, and any other value collects its event flow.
 */
package app.auth

import app.masterpass.otp.ViewStateUpdateLambda
import kotlinx.coroutines.flow.collectLatest

class ForgotPasswordCollector(
    private val kind: Int,
    private val fragment: ForgotPasswordFragment,
) {
    suspend fun collect() {
        // collectLatest cancels handling of an older value when a newer one arrives, so only the
        // latest state or event finishes.
        if (kind == 0) {
            fragment.viewModel.uiState.collectLatest(ViewStateUpdateLambda(fragment, null, 16))
        } else {
            fragment.viewModel.eventFlow.collectLatest(EventCollectionLambda(fragment, null))
        }
    }
}
