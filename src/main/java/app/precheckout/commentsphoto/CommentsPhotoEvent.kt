package app.precheckout.commentsphoto

/** What the comment photos screen asks of its view model. */
interface CommentsPhotoEvent {
    /** The pager settled on the photo at [photoUrl]. */
    data class OnPhotoUrl(val photoUrl: String) : CommentsPhotoEvent

    data object LoadNextPageEvent : CommentsPhotoEvent

    data object NextImageEvent : CommentsPhotoEvent

    data object PreviousImageEvent : CommentsPhotoEvent
}
