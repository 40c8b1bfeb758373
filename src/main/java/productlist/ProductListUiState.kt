package productlist

import app.productlist.coroutine.BrandSupplierIdMode
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel

/**
 * copy() is shallow, so the ArrayList fields are shared between copies. Changing one in place
 * alters every state holding it, and comparing those states finds no difference.
 * selectedQuickFilterId is a var but still part of equals and hashCode, so changing it alters an
 * instance already used as a key.
 *
 * The view model builds and copies the state under its names (the primary constructor); the
 * screen's renderer reads some of the same values under its own names, kept below as aliases.
 */
data class ProductListUiState(
    val isLoading: Boolean,
    val page: Int,
    val productCount: Int,
    val clusterId: Long = -1L,
    val hasClusterId: Boolean = false,
    val productListType: BrandSupplierIdMode,
    val isMixAndMatchProducts: Boolean = false,
    val isOnlyOnlineProducts: Boolean = false,
    val isOverSizeProducts: Boolean = false,
    val sortSelection: SelectionListUiModel,
    val sortingOptions: ArrayList<SelectionListUiModel>,
    val appliedFilters: List<Any?>,
    val filterOptions: ArrayList<FilterUiModel>,
    val expandableFilterOptions: List<Any?>,
    val products: List<Any?>,
    val minPrice: Int,
    val maxPrice: Int,
    val priceRangeTitle: String,
    val quickFilters: ArrayList<QuickFilterUiModel>,
    val selectedFiltersInfo: List<Any?> = emptyList(),
    val viewType: ViewMode,
    val subtitle: String = "",
    val filterCountText: String,
    val sortText: String = "",
    val isEmptyList: Boolean,
    val deeplinkReqType: String?,
    val deeplinkEventData: String?,
    val profileUiModel: ProfileUiModel? = null,
    val productsListBanner: String? = null,
    val supplierInfo: SupplierInfoUiModel,
    val showSupplierInfo: Boolean,
    val campaignId: Long?,
    val userSelectedMinPrice: Int?,
    val userSelectedMaxPrice: Int?,
    var selectedQuickFilterId: String,
    val isCategoryPage: Boolean = false,
    val lastKey: Long = 0L,
    val isPreFiltered: Boolean = false,
    val selectedFilters: ArrayList<FilterUiModel> = ArrayList(),
    val productCountText: String = "",
    val sortByTitle: String = "",
    val message: String? = null,
    val title: String = "",
    // The search tag a listing opened for a tag carries in its request (none: empty).
    val searchTagKey: String = "",
    val searchTagValue: String = "",
    // Where the list was opened from, as its product request reports it (none: empty).
    val referrer: String = "",
) {
    /** Loading the first page, when the screen shows its loading view instead of the list. */
    val isLoadingForFirstRequest: Boolean get() = isLoading && page == 1
    val type: BrandSupplierIdMode get() = productListType
    val selectedSortingOption: SelectionListUiModel get() = sortSelection
    val filterExpandable: List<Any?> get() = expandableFilterOptions
    val productList: List<Any?> get() = products
    val spanType: ViewMode get() = viewType
    val noProducts: Boolean get() = isEmptyList
    val deeplinkRequestType: String? get() = deeplinkReqType
    val deeplinkEventDataSearchTag: String? get() = deeplinkEventData
    val isSupplierInfoAvailable: Boolean get() = showSupplierInfo
    val userSelectedMax: Int? get() = userSelectedMaxPrice

    /** The same values under the names the list's older product request (ActionDispatcher kind 1) reads them by. */
    val source: BrandSupplierIdMode get() = productListType
    val listId: Long get() = lastKey
    val isFiltered: Boolean get() = isPreFiltered
    val sortOption: SelectionListUiModel get() = sortSelection
    var selectedQuickFilter: String
        get() = selectedQuickFilterId
        set(value) {
            selectedQuickFilterId = value
        }
}
