/*
 * Holds the whole state of a product listing screen as one immutable value: the products, sorting
 * options, filter groups, price bounds, quick-filter flags, paging and page titles. Every property
 * has a default, so a builder sets only the fields it knows by name and leaves the rest empty.
 * Some data appears twice under different names: productList, sortingOptionList, filterList and
 * minMaxPriceRangeUiModel near the top, and products, sortingOptions, filterGroups and priceRange
 * further down. A reader therefore has to pick the group the producer actually fills. productCount
 * is computed from itemCount on every read rather than stored.
 */
package app.parcel

import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.KeyValueClass
import com.lcw.feature.product.domain.model.product.MaterialQuickFilterUiModel
import com.lcw.feature.product.domain.model.product.MinMaxPriceRangeUiModel
import com.lcw.feature.product.domain.model.product.PageInfoUiModel
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.product.SortingOptionUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.feature.product.domain.model.product.ThicknessFilterUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.PersonalFilterUiModel

/**
 * itemCount, minPrice and maxPrice default to -1, which no real count can take, so a reader can
 * tell "never set" apart from zero. On a default instance productCount returns -1, while
 * storeInStockCount defaults to 0 and cannot show that difference. The generated copy() is
 * shallow, so the ArrayList fields (productList, sortingOptionList, filterList,
 * personalFilterKeyList, quickFilterList) are the same list objects in the original and the copy.
 * Adding to one copy's list changes the other copy as well. Changes should therefore go through
 * copy with a new list. The generated equals compares every property, lists included by content,
 * so two states count as equal only when every field matches.
 */
data class ProductsUiModel(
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
    // The names FilterUiMapper builds the model under.
    val products: List<ProductBoxUiModel> = emptyList(),
    val sortingOptions: List<SortingOptionUiModel> = emptyList(),
    val isExpandedGroup: Boolean = false,
    val filterGroups: List<FilterUiModel> = emptyList(),
    val filterGroupList: List<FilterExpandableUiModel> = emptyList(),
    val aiPrompt: List<KeyValueClass> = emptyList(),
    val searchKeyword: String = "",
    val sortBy: String = "",
    val direction: String = "",
    val storeInStockCount: Int = 0,
    val symbol: String = "",
    val isQuickFilterApplied: Boolean = false,
    val selectedQuickFilterTitle: String = "",
    val isCategoryVisible: Boolean = false,
    val isQuickFilterVisible: Boolean = false,
    val isSpecialPage: Boolean = false,
    val specialPageTitle: String = "",
    val carouselBanners: List<String> = emptyList(),
    val handLengthFilter: MaterialQuickFilterUiModel = MaterialQuickFilterUiModel(),
    val handTypeFilter: MaterialQuickFilterUiModel = MaterialQuickFilterUiModel(),
    val handClassFilter: MaterialQuickFilterUiModel = MaterialQuickFilterUiModel(),
    val beltThicknessFilter: ThicknessFilterUiModel = ThicknessFilterUiModel(),
    val strapThicknessFilter: ThicknessFilterUiModel = ThicknessFilterUiModel(),
    val supplierType: String = "",
    val isAutofillApplied: Boolean = false,
    val quickAIFilters: List<QuickFilterUiModel> = emptyList(),
    val activeGender: String = "",
    val ingdCodes: String = "",
    val priceRange: MinMaxPriceRangeUiModel = MinMaxPriceRangeUiModel(),
) {
    /** The number of products found, under the name the filter screen's view model reads it by. */
    val productCount: Int get() = itemCount
}
