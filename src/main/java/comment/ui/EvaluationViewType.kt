package comment.ui

/** Cell kind of the photo strip of the evaluation form. */
enum class EvaluationViewType {
    IMAGE_ONLY,
    IMAGE_WITH_ADD_BUTTON,
    PLACEHOLDER,
}
