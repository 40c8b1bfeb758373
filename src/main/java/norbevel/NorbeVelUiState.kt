package norbevel

import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * Full screen state. filterList and filterItemList are mutable ArrayLists, so copy() shares them
 * with the old state unless new lists are passed in.
 */
data class NorbeVelUiState(
    val productList: List<ScrollableProductCardUiModel>,
    val filterList: ArrayList<NorbeVelFiltersUiModel>,
    val sliderProductsUiModel: SliderProductsUiModel,
    val productCount: Int,
    val emptyLayoutVisibility: Boolean,
    val isItemStillExist: Boolean,
    val isFilterItemLayoutVisible: Boolean,
    val filterItemList: ArrayList<NorbeVelFilterItemUiModel>,
    val isFilterItemSearchBarVisible: Boolean,
    val clearFilterEnabled: Boolean,
    val isSimilarEnabledToggle: Boolean,
    val isClearList: Boolean
) {
    /** The product list, as the product card carousel (ActionDispatcher kind 19) reads it. */
    val productCards: List<ScrollableProductCardUiModel> get() = productList

    /** The list was loaded anew (its first page), as the product list's commit callback reads it. */
    val shouldRefresh: Boolean get() = isClearList
}
