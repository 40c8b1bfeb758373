package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.SortingOption

/**
 * Suggestion search list entity
 * suggestionSearches: suggestion products list
 */
data class SuggestionSearchesEntity(
    @SerializedName("suggest") val suggestionSearches: List<SuggestionSearchEntity>? = null,
    @SerializedName("isDiscountedProducts") val isDiscountedProducts: Boolean? = false,
    @SerializedName("itemCount") val itemCount: Int? = 0,
    @SerializedName("guidKey") val guidKey: String? = "",
    @SerializedName("guidValue") val guidValue: String? = "",
    @SerializedName("priceRangeTitle") val priceRangeTitle: String? = "",
    @SerializedName("filterDiscountedProducts") val filterDiscountedProducts: Boolean? = false,
    @SerializedName("filterDiscountedProductsJustSelected") val filterDiscountedProductsJustSelected: Boolean? = false,
    @SerializedName("sortingOptions") val sortingOptions: List<SortingOption>? = null
) : BaseEntity()
