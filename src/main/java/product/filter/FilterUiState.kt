package product.filter

import app.productlist.coroutine.BrandSupplierIdMode
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest

/**
 * Immutable screen state, so each change needs a copy. responseKey and the filter lists are
 * non-null here, unlike in ReturnToProductListWithBundle, so callers supply defaults.
 */
data class FilterUiState(
  val filterOptions: List<Any?>,
  val expandableFilterList: List<Any?>,
  val visibleExpandableFilterList: List<Any?>,
  val productCount: Int,
  val request: ProductListRequest,
  val productList: List<Any?>,
  val productListType: BrandSupplierIdMode,
  val minPrice: Int,
  val maxPrice: Int,
  val priceRangeTitle: String,
  val quickFilters: List<Any?>,
  val selectedFiltersInfo: List<Any?>,
  val personalFilterKeys: List<Any?>,
  val responseKey: String,
  val isFilteredError: Boolean,
  val isClearFilterEnabled: Boolean,
  val isFromClearClick: Boolean,
  val shouldScrollToTop: Boolean,
  val isFilterRemoveApplied: Boolean,
  val isFilterEnabled: Boolean,
  val isPriceError: Boolean,
)
