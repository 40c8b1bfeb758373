/*
 * Holds one immutable snapshot of the filter screen: filter options, the expandable and visible
 * filter lists, product count and list, the request, price bounds and title, and flags for
 * loading, errors, clearing and scrolling. Every property is a val, so changes are made with
 * copy(); the last five flags default to false.
 */
package product.filter

import app.productlist.coroutine.BrandSupplierIdMode
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * equals, hashCode and copy use only the constructor parameters; the getters below are recomputed
 * on each read and take no part in them.
 */
data class FilterUiState(
  val filterOptions: List<FilterUiModel>,
  val expandableFilterList: List<FilterExpandableUiModel>,
  val visibleFilterList: List<FilterExpandableUiModel>,
  val productCount: Int,
  val request: ProductListRequest,
  val productList: List<ProductBoxUiModel>,
  val productListType: BrandSupplierIdMode,
  val minPrice: Int,
  val maxPrice: Int,
  val priceRangeTitle: String,
  val quickFilters: List<Any?>,
  val selectedFiltersInfo: List<Any?>,
  val personalFilterKeys: List<Any?>,
  val responseKey: String,
  val isFilteredError: Boolean,
  val isClearAllEnabled: Boolean,
  val isFromClearClick: Boolean,
  val shouldScrollToTop: Boolean,
  val isFilterRemoveApplied: Boolean,
  val isFilterEnabled: Boolean,
  val isPriceError: Boolean,
  val isLoading: Boolean = false,
  val isFilterCleared: Boolean = false,
  val isPriceRangeEdited: Boolean = false,
  val isHeaderExpanded: Boolean = false,
  val shouldUpdatePriceRange: Boolean = false,
) {
  /** The same values under the names the screen's renderer and result read them by. */
  val visibleExpandableFilterList: List<FilterExpandableUiModel> get() = visibleFilterList
  /**
   * Returns visibleFilterList, not expandableFilterList, even though both have the same type.
   */
  val expandableList: List<FilterExpandableUiModel> get() = visibleFilterList
  val isClearFilterEnabled: Boolean get() = isClearAllEnabled
  /**
   * Both this and isClearFilterEnabled read isClearAllEnabled, so they can never differ.
   */
  val filterViewEnabled: Boolean get() = isClearAllEnabled
  val fromClearSpecificFilterClick: Boolean get() = isFromClearClick
  val priceRange: String get() = priceRangeTitle
  val showNoSortText: Boolean get() = isFilterEnabled
  /**
   * Inverted: isPriceError = true gives false here, and false gives true.
   */
  val showNoFilterText: Boolean get() = !isPriceError
}
