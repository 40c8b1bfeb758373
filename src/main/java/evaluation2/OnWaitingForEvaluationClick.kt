/*
 * Carries a waiting evaluation and its list position as a ProductEvaluationEvent.
 */
package evaluation2

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

data class OnWaitingForEvaluationClick(
    val evaluation: EvaluationUiModel,
    val position: Int,
) : ProductEvaluationEvent
