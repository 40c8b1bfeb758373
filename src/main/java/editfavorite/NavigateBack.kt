/*
 * Event closing the edit screen, sent after a successful deletion.
 */
package editfavorite

data class NavigateBack(val message: String?) : FavoriteEditEvent
