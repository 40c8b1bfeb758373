package comment.evaluation

/** The retry button of the evaluations tab's error view was tapped. */
object OnRetryClick : CommentEvent
