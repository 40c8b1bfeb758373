/*
 * Describes the JSON body of a product-listing response as a serializable data class that extends
 * BaseResponse. Every field is nullable and defaults to null, so a key missing from the input
 * decodes to null instead of failing. Several values arrive under two names, such as productList
 * and products, filterList and filterGroups, or minMaxPriceRange and priceRange, and each name is
 * decoded from its own key.
 */
package product.dto

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * A null entry in a JSON array is kept under productList or filterList but fails decoding under
 * products or filterGroups, whose elements are non-null. productCount is a getter with no backing
 * field, so it is left out of the serialized form and turns itemCount 24 into 24 and a null
 * itemCount into 0.
 */
@Serializable
data class ProductsResponse(
    val productList: List<ProductDto?>? = null,
    val sortingOptions: List<SortingOptionDto>? = null,
    val isDiscountedProducts: Boolean? = null,
    val filterList: List<FilterDto?>? = null,
    val selectedFiltersInfo: Map<String, List<String>?>? = null,
    val guidValue: String? = null,
    val guidKey: String? = null,
    val categoryTitle: String? = null,
    val itemCount: Int? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val priceRangeTitle: String? = null,
    val quickFilterOption: QuickFilterOptionDto? = null,
    val filterDiscountedProductsJustSelected: Boolean? = null,
    val searchInfoText: String? = null,
    val isMixAndMatchProducts: Boolean? = null,
    val isOnlyOnlineProducts: Boolean? = null,
    val isOverSizeProducts: Boolean? = null,
    val overSizes: String? = null,
    val personalFilterKeys: List<String?>? = null,
    val onlyCotton: MaterialQuickFilterDto? = null,
    val mothersDay: MaterialQuickFilterDto? = null,
    val may19: MaterialQuickFilterDto? = null,
    val mediumThicknessFilter: ThicknessFilterDto? = null,
    val wideThicknessFilter: ThicknessFilterDto? = null,
    val message: String? = null,
    val isMaternityProducts: Boolean? = null,
    val quickFilters: List<QuickNavigationInfoDto?>? = null,
    val landingPageUrl: String? = null,
    val pageInfo: PageInfoDto? = null,
    val pageTitle: String? = null,
    val responseKey: String? = null,
    val minMaxPriceRange: MinMaxPriceRangeDto? = null,
    // The filter screen's mapper (FilterUiMapper) reads the response under these names.
    val products: List<ProductDto>? = null,
    val filterGroups: List<FilterDto>? = null,
    val priceRange: MinMaxPriceRangeDto? = null,
    val symbol: String? = null,
    val storeInStockCount: Int? = null,
    val isExpandedGroup: Boolean? = null,
    val aiPrompt: Map<String, String>? = null,
    val searchKeyword: String? = null,
    val sortBy: String? = null,
    val direction: String? = null,
    val isQuickFilterApplied: Boolean? = null,
    val selectedQuickFilterTitle: String? = null,
    val isCategoryVisible: Boolean? = null,
    val isQuickFilterVisible: Boolean? = null,
    val isSpecialPage: Boolean? = null,
    val specialPageTitle: String? = null,
    val carouselBanners: List<String>? = null,
    val handLengthFilter: MaterialQuickFilterDto? = null,
    val handTypeFilter: MaterialQuickFilterDto? = null,
    val handClassFilter: MaterialQuickFilterDto? = null,
    val beltThicknessFilter: ThicknessFilterDto? = null,
    val strapThicknessFilter: ThicknessFilterDto? = null,
    val supplierType: String? = null,
    val isAutofillApplied: Boolean? = null,
    val quickAIFilters: List<SortingOptionDto>? = null,
    val activeGender: String? = null,
    val ingdCodes: String? = null,
) : BaseResponse() {
    /** The number of products found, under the name the filter screen's view model reads it by. */
    val productCount: Int get() = itemCount ?: 0

    // The empty companion is a declared receiver, so extension functions can be attached next to
    // the serializer() that the serialization plugin places there.
    companion object;

}
