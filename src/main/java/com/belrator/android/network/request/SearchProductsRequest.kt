/*
 * Holds the parameters of a product search, all nullable: search text, paging, sort order,
 * filters, an email, price bounds and several boolean product flags, plus an oversize string. The
 * annotated fields go into the Gson JSON under the names given in their annotations.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter

/**
 * Only page and sort are val, so they cannot change after construction while every other field can
 * be reassigned. The no-arg constructor sets page to 1 and passes null even to minPrice and
 * maxPrice.
 */
data class SearchProductsRequest(
    var searchText: String?,
    var size: Int?,
    val page: Int?,
    val sort: String?,
    var filters: List<Filter>?,
    var email: String?,
    @SerializedName("minPrice")
    var minPrice: Int? = null,
    @SerializedName("maxPrice")
    var maxPrice: Int? = null,
    @SerializedName("isMixAndMatchProducts")
    var isMixAndMatchProducts: Boolean?,
    @SerializedName("isOnlyOnlineProducts")
    var isOnlyOnlineProducts: Boolean?,
    @SerializedName("isOverSizeProducts")
    var isOverSizeProducts: Boolean?,
    @SerializedName("overSizes")
    var overSizes: String?,
    @SerializedName("filterDiscountedProductsJustSelected")
    var filterDiscountedProductsJustSelected: Boolean?,
    @SerializedName("filterDiscountedProducts")
    var filterDiscountedProducts: Boolean?,
) : BaseRequest() {
    // Empty request starting at the first page
    constructor() : this(null, null, 1, null, null, null, null, null, null, null, null, null, null, null)
}
