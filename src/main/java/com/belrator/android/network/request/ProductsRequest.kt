/*
 * Builds the JSON body for a product listing query through Gson. Each property maps to the key in
 * its SerializedName, and the Kotlin name universalLinkUrl is sent under the key "url". The
 * primary constructor takes every field. The secondary constructors fill the same fields for
 * narrower call sites, fixing each field they do not take to null or false. Most fields are var,
 * so a caller can build a request and then change paging, sort, filters or flags before it is
 * sent.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.EventDataModel
import com.belrator.android.network.model.product.Filter

/**
 * Only email, minPrice and maxPrice default to null, so only they may be left out of a call to
 * this constructor. Every other parameter must be passed, even if as null.
 */
open class ProductsRequest(
        @SerializedName("clusterId") val clusterId: Int?,
        @SerializedName("categoryId") val categoryId: Int?,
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
        @SerializedName("searchText") val searchText: String?,
        @SerializedName("guidKey") val guidKey: String?,
        @SerializedName("guidValue") val guidValue: String?,
        @SerializedName("deeplinkRequestType") var deeplinkRequestType: String?,
        @SerializedName("eventData") var eventData: EventDataModel?,
        @SerializedName("url") var universalLinkUrl: String?,
        @SerializedName("minPrice") var minPrice: Int? = null,
        @SerializedName("maxPrice") var maxPrice: Int? = null
) : BaseRequest() {
        /**
         * Builds an empty first-page request with size 40 and page 1. Every other field is null,
         * so of this class's own fields only size and page are non-null when Gson serializes it.
         */
        constructor()
                : this(
                clusterId = null,
                categoryId = null,
                size = 40,
                page = 1,
                sort = null,
                filters = null,
                email = null,
                filterDiscountedProducts = null,
                filterDiscountedProductsJustSelected = null,
                isMixAndMatchProducts = null,
                isOnlyOnlineProducts = null,
                isOverSizeProducts = null,
                overSizes = null,
                searchText = null,
                guidKey = null,
                guidValue = null,
                deeplinkRequestType = null,
                eventData = null,
                universalLinkUrl = null,
                minPrice = null,
                maxPrice = null
        )

        /**
         * This overload takes email before filterList but passes them to the primary constructor
         * in its own order, filters then email. The discount, mix-and-match and online-only flags
         * become false rather than null, which Gson writes as a value. isOverSizeProducts and
         * overSizes stay null, and the search, guid, deeplink and event fields are cleared.
         */
        constructor(clusterId: Int?, categoryId: Int?, size: Int, page: Int, sort: String?, email: String?, filterList: List<Filter>?, url: String?) : this(clusterId, categoryId, size, page, sort, filterList, email, searchText = null, guidKey = null, guidValue = null, deeplinkRequestType = null, eventData = null, filterDiscountedProducts = false, filterDiscountedProductsJustSelected = false, isMixAndMatchProducts = false, isOnlyOnlineProducts = false, isOverSizeProducts = null, overSizes = null,  universalLinkUrl = url)

        /**
         * Same as the eight-argument form, except that isMixAndMatchProducts comes from the caller
         * and may be null. The distinct argument counts keep these overloads from clashing.
         */
        constructor(clusterId: Int?, categoryId: Int?, size: Int, page: Int, sort: String?, email: String?, filterList: List<Filter>?, url: String?, isMixAndMatchProducts: Boolean?) : this(clusterId, categoryId, size, page, sort, filterList, email, searchText = null, guidKey = null, guidValue = null, deeplinkRequestType = null, eventData = null, filterDiscountedProducts = false, filterDiscountedProductsJustSelected = false, isMixAndMatchProducts = isMixAndMatchProducts, isOnlyOnlineProducts = false, isOverSizeProducts = null, overSizes = null,  universalLinkUrl = url)

        /**
         * Adds a price range to the previous form. Either bound may be null, and no check is made
         * that minPrice is not above maxPrice.
         */
        constructor(clusterId: Int?, categoryId: Int?, size: Int, page: Int, sort: String?, email: String?, filterList: List<Filter>?, url: String?, isMixAndMatchProducts: Boolean?, minPrice: Int?, maxPrice: Int?) : this(clusterId, categoryId, size, page, sort, filterList, email, searchText = null, guidKey = null, guidValue = null, deeplinkRequestType = null, eventData = null, filterDiscountedProducts = false, filterDiscountedProductsJustSelected = false, isMixAndMatchProducts = isMixAndMatchProducts, isOnlyOnlineProducts = false, isOverSizeProducts = null, overSizes = null,  universalLinkUrl = url, minPrice = minPrice, maxPrice = maxPrice)

        /**
         * This is the only overload that takes every filter flag and both oversize values from the
         * caller. It takes no url, so universalLinkUrl is always null here.
         */
        constructor(clusterId: Int?, categoryId: Int?, size: Int, page: Int, sort: String?, email: String?, filterList: List<Filter>?, filterDiscountedProducts: Boolean?, filterDiscountedProductsJustSelected: Boolean?,  isMixAndMatchProducts: Boolean?, isOnlyOnlineProducts: Boolean?, isOverSizeProducts: Boolean?, overSizes: String?, minPrice: Int?, maxPrice: Int?) : this(clusterId, categoryId, size, page, sort, filterList, email, searchText = null, guidKey = null, guidValue = null, deeplinkRequestType = null, eventData = null, filterDiscountedProducts = filterDiscountedProducts, filterDiscountedProductsJustSelected = filterDiscountedProductsJustSelected, isMixAndMatchProducts = isMixAndMatchProducts, isOnlyOnlineProducts = isOnlyOnlineProducts, isOverSizeProducts = isOverSizeProducts, overSizes = overSizes,  universalLinkUrl = null, minPrice = minPrice, maxPrice = maxPrice)

}
