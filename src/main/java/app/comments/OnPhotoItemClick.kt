/*
 * Click the photo strip sends with the tapped image's URL.
 */
package app.comments

data class OnPhotoItemClick(val imageUrl: String): ClickCallback
