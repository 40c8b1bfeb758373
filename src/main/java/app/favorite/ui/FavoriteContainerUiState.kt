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
) {
    // The same values under the names the tab view model and the state collector (r_2) read.
    val title: String get() = appBarTitle
    val selectedTab: Int get() = selectedTabPosition
    val isCollectionTabVisible: Boolean get() = isCollectionEnabled
}
