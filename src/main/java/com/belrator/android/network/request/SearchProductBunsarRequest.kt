/*
 * Holds a paged, sorted and filtered product search that Gson writes to JSON under the
 * @SerializedName keys. The request carries a page size, discount flags, mix-and-match,
 * online-only and oversize flags, and a price range. It also carries an optional
 * shopperProfileHash and email, and it extends BaseRequest.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter

/**
 * shopperProfileHash, email, minPrice and maxPrice default to null, but parameters without
 * defaults follow the first two. Omitting either of those forces the later arguments to be named.
 * Only shopperProfileHash is read-only.
 */
class SearchProductBunsarRequest(@SerializedName("shopperProfileHash") val shopperProfileHash: String? = null,
                                 @SerializedName("size") var size: Int?,
                                 @SerializedName("page") var page: Int?,
                                 @SerializedName("sort") var sort: String?,
                                 @SerializedName("filters") var filters: List<Filter>?,
                                 @SerializedName("email") var email: String? = null,
                                 @SerializedName("filterDiscountedProducts") var filterDiscountedProducts: Boolean?,
                                 @SerializedName("filterDiscountedProductsJustSelected") var filterDiscountedProductsJustSelected: Boolean?,
                                 @SerializedName("isMixAndMatchProducts") var isMixAndMatchProducts: Boolean?,
                                 @SerializedName("isOnlyOnlineProducts") var isOnlyOnlineProducts: Boolean?,
                                 @SerializedName("isOverSizeProducts") var isOverSizeProducts: Boolean?,
                                 @SerializedName("overSizes") var overSizes: String?,
                                 @SerializedName("minPrice") var minPrice: Int? = null,
                                 @SerializedName("maxPrice") var maxPrice: Int? = null,
) : BaseRequest()
