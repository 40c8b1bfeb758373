/*
 * Holds the comment summary the tab binder reads its tab titles from.
 */
package evaluation

import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel

data class EvaluationUiState(
    val commentSummaryModel: CommentSummaryUiModel,
)
