package app.parcel

import com.lcw.feature.product.domain.model.product.MaterialQuickFilterUiModel
import com.lcw.feature.product.domain.model.product.MinMaxPriceRangeUiModel
import com.lcw.feature.product.domain.model.product.PageInfoUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.feature.product.domain.model.product.ThicknessFilterUiModel

/**
 * Every property has a default, so ProductsUiModel() is a valid empty model. itemCount, minPrice
 * and maxPrice default to -1 rather than 0, so a default instance can be told apart from one
 * holding a real zero. copy() is shallow: the ArrayList fields are the same instances in the copy,
 * so mutating one changes both. equals compares every property, including list contents.
 */
internal data class ProductsUiModel(
    val productList: ArrayList<ItemInfoUiModel> = arrayListOf(),
    val sortingOptionList: ArrayList<SortingOptionUiModel> = arrayListOf(),
    val isDiscountedProducts: Boolean = false,
    val filterList: ArrayList<FilterListUiModel> = arrayListOf(),
    val expandableFilterList: List<ExpandableFilterUiModel> = arrayListOf(),
    val selectedFiltersInfo: List<SelectedFiltersInfoUiModel> = emptyList(),
    val guidValue: String = "",
    val guidKey: String = "",
    val categoryTitle: String = "",
    val itemCount: Int = -1,
    val minPrice: Int = -1,
    val maxPrice: Int = -1,
    val priceRangeTitle: String = "",
    val quickFilterOption: QuickFilterOption = QuickFilterOption(),
    val filterDiscountedProductsJustSelected: Boolean = false,
    val searchInfoText: String = "",
    val isMixAndMatchProducts: Boolean = false,
    val isOnlyOnlineProducts: Boolean = false,
    val isOverSizeProducts: Boolean = false,
    val overSizes: String = "",
    val personalFilterKeyList: ArrayList<PersonalFilterUiModel> = arrayListOf(),
    val onlyCotton: MaterialQuickFilterUiModel = MaterialQuickFilterUiModel(),
    val mothersDay: MaterialQuickFilterUiModel = MaterialQuickFilterUiModel(),
    val may19: MaterialQuickFilterUiModel = MaterialQuickFilterUiModel(),
    val mediumThicknessFilter: ThicknessFilterUiModel = ThicknessFilterUiModel(),
    val wideThicknessFilter: ThicknessFilterUiModel = ThicknessFilterUiModel(),
    val message: String = "",
    val isMaternityProducts: Boolean = false,
    val quickFilterList: ArrayList<QuickFilterUiModel> = arrayListOf(),
    val landingPageUrl: String = "",
    val pageInfo: PageInfoUiModel = PageInfoUiModel(),
    val pageTitle: String = "",
    val responseKey: String = "",
    val supplierInfo: SupplierInfoUiModel = SupplierInfoUiModel(),
    val minMaxPriceRangeUiModel: MinMaxPriceRangeUiModel = MinMaxPriceRangeUiModel(),
)
