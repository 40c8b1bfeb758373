package app.coroutine.tasks

import evaluation.EvaluationUiState
import evaluation.EvaluationsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged form EvaluationsViewModel builds (kind 6, completion unused): when the screen's state
 * starts, the customer's evaluation summary is loaded; the tabs' counts follow it, and the tabs'
 * pages read it from the temp store under "evaluation_key". A failed load keeps the state as it is.
 */
fun MultiTypeSuspendLambda(
    viewModel: EvaluationsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend FlowCollector<EvaluationUiState>.() -> Unit = {
    viewModel.repository?.getCommentSummary(viewModel.authManager.getCustomerId())?.let { summary ->
        viewModel.tempStore["evaluation_key"] = summary
        viewModel.commentSummaryFlow.value = EvaluationUiState(summary)
    }
}
