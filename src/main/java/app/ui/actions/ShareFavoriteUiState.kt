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
)
