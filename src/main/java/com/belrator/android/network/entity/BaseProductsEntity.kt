/*
 * Describes the JSON body of a product listing, which Gson fills field by field through the
 * @SerializedName keys into one data class extending BaseEntity. Besides the products themselves,
 * it carries what a listing needs around them: sorting options, filters with the currently
 * selected filter texts, a price range, an item count and several quick filter objects. Most
 * fields are nullable, while sortingOptions, itemCount and selectedFiltersInfo are declared
 * non-null. The var properties can be reassigned after parsing; the val ones keep their parsed
 * values.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.QuickFilterOption
import com.belrator.android.network.model.product.SortingOption

data class BaseProductsEntity(
        @SerializedName("products")
        val products: List<Product>?,
        @SerializedName("sortingOptions")
        val sortingOptions: List<SortingOption>,
        @SerializedName("isDiscountedProducts")
        val isDiscountedProducts: Boolean?,
        @SerializedName("filters")
        val filters: List<Filter>?,
        @SerializedName("selectedFiltersInfo")
        var selectedFiltersInfo: Map<String, String> = HashMap(),
        @SerializedName("guidValue")
        val guidValue: String?,
        @SerializedName("guidKey")
        val guidKey: String?,
        @SerializedName("categoryTitle")
        val categoryTitle: String?,
        @SerializedName("itemCount")
        val itemCount: Int,
        @SerializedName("minPrice")
        val minPrice: Int?,
        @SerializedName("maxPrice")
        val maxPrice: Int?,
        @SerializedName("priceRangeTitle")
        val priceRangeTitle: String?,
        @SerializedName("quickFilterOption")
        val quickFilterOption: QuickFilterOption?,
        @SerializedName("filterDiscountedProductsJustSelected")
        val filterDiscountedProductsJustSelected: Boolean?,
        @SerializedName("searchInfoText")
        val searchInfoText: String?,
        @SerializedName("isMixAndMatchProducts")
        var isMixAndMatchProducts: Boolean?,
        @SerializedName("isOnlyOnlineProducts")
        var isOnlyOnlineProducts: Boolean?,
        @SerializedName("isOverSizesProducts")
        var isOverSizeProducts: Boolean?,
        @SerializedName("OverSize")
        var overSizes: String?,
        @SerializedName("personelFilterKeys")
        var personalFilterKeys: ArrayList<String>?,
        @SerializedName("materialQuickFilter")
        var onlyCotton: OnlyCotton?,
        @SerializedName("secondspecialDayQuickFilter")
        var mothersDay: OnlyCotton?,
        @SerializedName("specialDayQuickFilter")
        var may19: OnlyCotton?,
        @SerializedName("mediumThicknessFilter")
        var mediumThicknessFilter: ThicknessFilter?,
        @SerializedName("wideThicknessFilter")
        var wideThicknessFilter: ThicknessFilter?,
) : BaseEntity()
