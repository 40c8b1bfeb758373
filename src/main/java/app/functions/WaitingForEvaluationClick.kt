package app.functions

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

/** A tap on a product's "evaluate" button in the waiting-for-evaluation list, at [position]. */
data class WaitingForEvaluationClick(val evaluation: EvaluationUiModel, val position: Int) : WaitingEvaluationAction
