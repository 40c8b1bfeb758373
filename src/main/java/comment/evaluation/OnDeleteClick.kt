package comment.evaluation

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

/** The delete button of an evaluation row was tapped. */
data class OnDeleteClick(val model: EvaluationUiModel, val position: Int) : CommentEvent
