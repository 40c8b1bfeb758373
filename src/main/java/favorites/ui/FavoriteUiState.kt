/*
 * Carries the favorites screen state as one value: product cards, search text, sort options,
 * visibility flags and the last-viewed products widget.
 */
package favorites.ui

import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * As a data class it compares by all fifteen properties, and copy makes a changed state; only
 * isSimilarEnabledToggle has a default, false.
 */
data class FavoriteUiState(
    val favoriteList: List<ScrollableProductCardUiModel>,
    val searchText: String,
    val sortItemList: List<FavoriteListSortItemUiModel>,
    val isProductLayoutVisible: Boolean,
    val isLoginLayoutVisible: Boolean,
    val searchGroupVisibility: Boolean,
    val isLoginButtonVisibility: Boolean,
    val isItemStillExist: Boolean,
    val shouldFavouriteScrollTop: Boolean,
    val isSimilarEnabledToggle: Boolean = false,
    val refreshButtonVisibility: Boolean,
    val customerLastViewedProductsWidgetVisibility: Boolean,
    val customerLastViewedProductsWidgetInfoText: String,
    val customerLastViewedProductsWidget: ZentaRoUiModel,
    val optionIdList: List<String?>,
)
