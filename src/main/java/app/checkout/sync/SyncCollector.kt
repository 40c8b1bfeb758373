/*
 * Hands one of three flows from the fragment's evaluation view model to p0_2.h together with a
 * handler. caseId 0 pairs the UI state with EvaluationUiUpdateCoroutine(0), 1 pairs the loading
 * state with EvaluationUiUpdateCoroutine(1), and any other value pairs the effects with
 * EffectHandlerCoroutine.
 */
package app.checkout.sync

import kotlinx.coroutines.CoroutineScope
import coroutines.flow.p0_2

internal class SyncCollector(
    private val caseId: Int,
    private val viewModel: ProductEvaluationFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val flow = viewModel.evaluationViewModel.uiState
                p0_2.h(flow, EvaluationUiUpdateCoroutine(0, viewModel, null))
            }
            1 -> {
                val flow = viewModel.evaluationViewModel.loadingState
                p0_2.h(flow, EvaluationUiUpdateCoroutine(1, viewModel, null))
            }
            else -> {
                val flow = viewModel.evaluationViewModel.effects
                p0_2.h(flow, EffectHandlerCoroutine(viewModel, null))
            }
        }
    }
}
