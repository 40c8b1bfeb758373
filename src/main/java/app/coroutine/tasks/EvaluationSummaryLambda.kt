package app.coroutine.tasks

import evaluation.EvaluationUiState
import evaluation.EvaluationsViewModel

/**
 * The merged form EvaluationsViewModel builds (kind 6, completion unused): each summary state the
 * screen gets becomes its tabs' state as it is; the latest one wins.
 */
fun MultiTypeSuspendLambda(
    @Suppress("UNUSED_PARAMETER") viewModel: EvaluationsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend (EvaluationUiState) -> EvaluationUiState = { state -> state }
