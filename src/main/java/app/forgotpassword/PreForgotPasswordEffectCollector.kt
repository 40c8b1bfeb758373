/*
 * Collects one view-model flow chosen by kind (0 uiState, 1 viewState, otherwise eventFlow) into
 * an EventHandler of the matching kind. collectLatest cancels a still-running handler call when a
 * newer value arrives.
 */
package app.forgotpassword

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PreForgotPasswordEffectCollector(private val kind: Int, private val fragment: PreForgotPasswordFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.uiState.collectLatest(EventHandler(0, fragment))
            1 -> fragment.viewModel.viewState.collectLatest(EventHandler(1, fragment))
            else -> fragment.viewModel.eventFlow.collectLatest(EventHandler(2, fragment))
        }
    }
}
