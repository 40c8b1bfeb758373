package comment.evaluation

import comment.ui.CommentStatusType

/** A status button of my evaluations was tapped: the list shows that status's evaluations. */
data class OnUpdateCommentStatus(val type: CommentStatusType) : CommentEvent
