/*
 * Holds the label text for the favorite, collection and elsiva tabs.
 */
package app.favorite.ui

data class FavoriteContainerViewState(
    val favoriteTab: String,
    val collectionTab: String,
    val elsivaTab: String,
)
