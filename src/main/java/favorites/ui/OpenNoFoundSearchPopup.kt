/*
 * Shown as a no-result popup with a title, a description and one button.
 */
package favorites.ui

data class OpenNoFoundSearchPopup(
    val title: String,
    val description : String,
    val positiveButtonText: String
) : FavoriteAction
