package comment.evaluation

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

/** The update button of an evaluation row was tapped. */
data class OnUpdateClick(val model: EvaluationUiModel, val position: Int) : CommentEvent
