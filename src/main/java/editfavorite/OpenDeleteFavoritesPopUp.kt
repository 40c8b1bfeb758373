/*
 * Event carrying the localized texts for the deletion confirmation popup.
 */
package editfavorite

data class OpenDeleteFavoritesPopUp(val description: String, val positiveButtonText: String, val negativeButtonText: String) :
    FavoriteEditEvent
