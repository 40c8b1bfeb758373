package app.favorite.ui

/**
 * Holds the current and previous tab positions and which optional tabs are shown.
 */
data class FavoriteContainerUiState(
    val appBarTitle: String,
    val selectedTabPosition: Int,
    val previousTabPosition: Int,
    val isElsivaEnabled: Boolean,
    val isCollectionEnabled: Boolean,
)
