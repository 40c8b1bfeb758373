package app.precheckout.commentsphoto

/**
 * All four fields are display strings: the title and the size, length and weight labels, under the
 * names the view model writes and the fragment reads.
 */
data class CommentsPhotoViewState(
    val title: String,
    val size: String,
    val length: String,
    val weigth: String
)
