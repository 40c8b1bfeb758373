package comment.ui

/**
 * A comment's review status, as the evaluation tabs show them (published, waiting, rejected); id is
 * EvaluationUiModel.status's value for it (the waiting list keeps status 2).
 */
enum class CommentStatusType(val id: Int) {
    PUBLISH(1),
    WAITING(2),
    REJECT(3)
}
