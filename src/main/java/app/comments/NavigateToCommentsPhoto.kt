package app.comments

/**
 * Click action that opens a photo of the comments.
 *
 * @property imageUrl The URL of the image to display.
 * @property isPagination Whether the photos are shown with pagination.
 * @property totalImageCount The total number of images.
 */
data class NavigateToCommentsPhoto(
    val imageUrl: String?,
    val isPagination: Boolean,
    val totalImageCount: Int,
) : ClickAction {
    /** The comment screen's form: the photo screen is opened without pagination. */
    constructor(imageUrl: String?, totalImageCount: Int) : this(imageUrl, false, totalImageCount)
}
