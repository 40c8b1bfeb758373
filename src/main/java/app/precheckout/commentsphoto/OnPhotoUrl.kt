/*
 * Event carrying a single photo URL as a CommentsPhotoEvent.
 */
package app.precheckout.commentsphoto

data class OnPhotoUrl(val photoUrl: String) : CommentsPhotoEvent
