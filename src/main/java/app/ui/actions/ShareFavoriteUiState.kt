package app.ui.actions

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * Immutable snapshot; produce updated states with copy() instead of mutation.
 */
data class ShareFavoriteUiState(
    val productList: List<ScrollableProductCardUiModel>,
    val fragmentTitle: String,
    val isItemStillExist: Boolean,
    val isSimilarEnabledToggle: Boolean
) {
    /** The product cards, as the screen and its view model read them. */
    val products: List<ScrollableProductCardUiModel> get() = productList

    /** The screen's title. */
    val title: String get() = fragmentTitle

    /** More pages are left to load while items still exist beyond the loaded ones. */
    val hasNextPage: Boolean get() = isItemStillExist
}
