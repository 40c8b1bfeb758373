package productlist

import app.productlist.coroutine.BrandSupplierIdMode
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel

/**
 * copy() is shallow, so the ArrayList fields are shared between copies. Changing one in place
 * alters every state holding it, and comparing those states finds no difference.
 * selectedQuickFilter is a var but still part of equals and hashCode, so changing it alters an
 * instance already used as a key.
 */
data class ProductListUiState(
    val isLoading: Boolean,
    val isLoadingForFirstRequest: Boolean,
    val page: Int,
    val productCount: Int,
    val clusterId: Long,
    val hasClusterId: Boolean,
    val type: BrandSupplierIdMode,
    val isMixAndMatchProducts: Boolean = false,
    val isOnlyOnlineProducts: Boolean = false,
    val isOverSizeProducts: Boolean = false,
    val selectedSortingOption: SelectionListUiModel,
    val sortingOptions: ArrayList<SelectionListUiModel>,
    val appliedFilters: ArrayList<FilteredProductListUiModel>,
    val filterOptions: ArrayList<FilterListUiModel.ItemUiModel>,
    val filterExpandable: List<FilterListUiModel.ItemUiModel>,
    val productList: ArrayList<ProductListUiModel>,
    val minPrice: Int,
    val maxPrice: Int,
    val priceRangeTitle: String,
    val quickFilters: ArrayList<QuickFilterUiModel>,
    val selectedFiltersInfo: List<ProductListViewModel.AppliedFilterInfo>,
    val spanType: AddressFragment,
    val subtitle: String,
    val filterCountText: String,
    val sortText: String,
    val noProducts: Boolean,
    val deeplinkRequestType: String?,
    val deeplinkEventDataSearchTag: String?,
    val profileUiModel: ProfileUiModel?,
    val productsListBanner: String?,
    val supplierInfo: SupplierInfoUiModel,
    val isSupplierInfoAvailable: Boolean,
    val campaignId: Long?,
    val userSelectedMinPrice: Int?,
    val userSelectedMax: Int?,
    var selectedQuickFilter: String
)
