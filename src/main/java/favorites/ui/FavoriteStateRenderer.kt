package favorites.ui

import androidx.core.view.isVisible

/**
 * Shows the parts of the favourites screen that [state] asks for: the list or the empty page, the
 * login button, the search bar, the refresh button, the most-liked widget and the sort options' row.
 */
internal fun FavoritesFragment.renderFavoriteUiState(state: FavoritesUiState) {
    binding.clLoginUserProductsLayout.isVisible = !state.isEmpty
    binding.nsLoginUserEmptyLayout.isVisible = state.isEmpty
    binding.btnLoginButton.isVisible = state.isLoginVisible
    binding.searchGroup.isVisible = state.isSearchVisible
    binding.tvRefreshButton.isVisible = state.isRefreshVisible
    binding.zentaRoComponent.isVisible = state.isMostLikedVisible
    binding.lastSeenList.isVisible = state.isSortVisible
}
