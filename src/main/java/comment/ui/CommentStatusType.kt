package comment.ui

/**
 * A comment's review status, as the evaluation tabs show them (published, waiting, rejected); id is
 * EvaluationUiModel.status's value for it (the tab's loader, CommentStatusLoader, lists status 2 under the first, published, filter).
 */
enum class CommentStatusType(val id: Int) {
    PUBLISH(2),
    WAITING(1),
    REJECT(3)
}
