/*
 * Holds the fields of a campaign product listing request, each mapped to its JSON key by
 * SerializedName. Every property is a nullable var, so a caller can build one request and later
 * change fields such as page or filters in place.
 */
package com.belrator.android.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter

/**
 * Keep stops the shrinker from removing or renaming members that Gson reaches by reflection. Page
 * starts at 1, both discount flags start at false, and all other fields start at null.
 */
@Keep
data class CampaignProductsRequest(@SerializedName("categoryId") var categoryId: Int? = null,
                                   @SerializedName("size") var size: Int? = null,
                                   @SerializedName("genderId") var genderId: Int? = null,
                                   @SerializedName("productGroupId") var productGroupId: Int? = null,
                                   @SerializedName("page") var page: Int? = 1,
                                   @SerializedName("tagPage") var tagPage: String? = null,
                                   @SerializedName("campaignName") var campaignName: String? = null,
                                   @SerializedName("minPrice") var minPrice: Int? = null,
                                   @SerializedName("maxPrice") var maxPrice: Int? = null,
                                   @SerializedName("filters") var filters: List<Filter>? = null,
                                   @SerializedName("sort") var sort: String? = null,
                                   @SerializedName("filterDiscountedProducts") var filterDiscountedProducts: Boolean? = false,
                                   @SerializedName("filterDiscountedProductsJustSelected") var filterDiscountedProductsJustSelected: Boolean? = false) : BaseRequest() {

    /**
     * Takes a non-null page and sets gender, product group, tag page and campaign name to null,
     * the same as their defaults. For example, page 2 with minPrice 50 gives a request holding
     * those values, and every field not passed stays null.
     */
    constructor(categoryId: Int?,
                size: Int?,
                page: Int,
                sort: String?,
                filters: List<Filter>?,
                filterDiscountedProducts: Boolean?,
                filterDiscountedProductsJustSelected: Boolean?,
                minPrice: Int?,
                maxPrice: Int?): this(categoryId = categoryId, size = size, page = page, sort = sort, filters = filters, filterDiscountedProducts = filterDiscountedProducts, filterDiscountedProductsJustSelected = filterDiscountedProductsJustSelected, minPrice = minPrice, maxPrice = maxPrice, genderId = null, productGroupId = null, tagPage = null, campaignName = null)


}
