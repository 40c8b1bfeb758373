package app.precheckout.commentsphoto

/**
 * All four fields are display strings, size, height and weight included.
 */
data class CommentsPhotoViewState(
    val commentPhotos: String,
    val size: String,
    val height: String,
    val weight: String
)
