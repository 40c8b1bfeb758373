/*
 * Shown as a warning popup with this text and an OK button.
 */
package favorites.ui

data class OpenInfoDialog(val text: String) : FavoriteAction
