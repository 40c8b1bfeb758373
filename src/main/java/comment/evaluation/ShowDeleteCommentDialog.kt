/*
 * Effect carrying an evaluation and its list position for a delete-comment dialog.
 */
package comment.evaluation

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

data class ShowDeleteCommentDialog(
    val evaluationUiModel: EvaluationUiModel,
    val position: Int,
) : CommentEffect
