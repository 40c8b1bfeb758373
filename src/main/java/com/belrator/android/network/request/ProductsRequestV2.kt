/*
 * Builds a second form of the product listing body for Gson, which drops size and email and adds
 * menu, product group, gender, tag page, see-all and child category selectors. The primary
 * constructor sets every field. The secondary one serves listings driven by those selectors and
 * clears the search, guid, deeplink, event and url fields. Nearly all fields are var, so they can
 * be adjusted after construction.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.EventDataModel
import com.belrator.android.network.model.product.Filter

/**
 * seeAllMenuItem is the only non-nullable field, so every caller must choose true or false. The
 * price, menu, product group, gender and tag page parameters default to null, and all others must
 * be given. categoryId is var here, unlike in ProductsRequest.
 */
open class ProductsRequestV2(
        @SerializedName("clusterId") val clusterId: Int?,
        @SerializedName("categoryId") var categoryId: Int?,
        @SerializedName("page") var page: Int?,
        @SerializedName("sort") var sort: String?,
        @SerializedName("filters") var filters: List<Filter>?,
        @SerializedName("filterDiscountedProducts") var filterDiscountedProducts: Boolean?,
        @SerializedName("filterDiscountedProductsJustSelected") var filterDiscountedProductsJustSelected: Boolean?,
        @SerializedName("searchText") val searchText: String?,
        @SerializedName("guidKey") val guidKey: String?,
        @SerializedName("guidValue") val guidValue: String?,
        @SerializedName("deeplinkRequestType") var deeplinkRequestType: String?,
        @SerializedName("eventData") var eventData: EventDataModel?,
        @SerializedName("url") var universalLinkUrl: String?,
        @SerializedName("minPrice") var minPrice: Int? = null,
        @SerializedName("maxPrice") var maxPrice: Int? = null,
        @SerializedName("menuType") var menuType: Int? = null,
        @SerializedName("productGroupId") var productGroupId: Int? = null,
        @SerializedName("genderId") var genderId: Int? = null,
        @SerializedName("tagPage") var tagPage: String? = null,
        @SerializedName("seeAllMenuItem") var seeAllMenuItem: Boolean,
        @SerializedName("childCategoryIds") var childCategoryIds : List<Int>?,
        @SerializedName("isMixAndMatchProducts") var isMixAndMatchProducts: Boolean?,
        @SerializedName("isOverSizeProducts") var isOverSizeProducts: Boolean?,
        @SerializedName("isOnlyOnlineProducts") var isOnlyOnlineProducts: Boolean?,
        @SerializedName("overSizes") var overSizes: String?,
) : BaseRequest() {

    // page is non-null here although the property is Int?, so this path always sends a page
    // number. The call below names each argument, so it binds to the primary constructor and
    // cannot mix up the order of this parameter list. searchText, guidKey, guidValue,
    // deeplinkRequestType, eventData and universalLinkUrl are always null.
    constructor( clusterId: Int?,
                 categoryId: Int?,
                 page: Int,
                 sort: String?,
                 filters: List<Filter>?,
                 filterDiscountedProducts: Boolean?,
                 filterDiscountedProductsJustSelected: Boolean?,
                 minPrice: Int?,
                 maxPrice: Int?,
                 menuType: Int?,
                 productGroupId: Int?,
                 genderId: Int?,
                 tagPage: String?,
                 seeAllMenuItem: Boolean,
                 childCategoryIds : List<Int>?,
                 isMixAndMatchProducts: Boolean?,
                 isOverSizeProducts: Boolean?,
                 isOnlyOnlineProducts: Boolean?,
                 overSizes: String?,
    )
            : this(
        clusterId = clusterId,
        categoryId = categoryId,
        page =  page,
        sort = sort,
        filters = filters,
        filterDiscountedProducts = filterDiscountedProducts,
        filterDiscountedProductsJustSelected = filterDiscountedProductsJustSelected,
        searchText = null,
        guidKey = null,
        guidValue = null,
        deeplinkRequestType = null,
        eventData = null,
        universalLinkUrl = null,
        minPrice = minPrice,
        maxPrice = maxPrice,
        menuType = menuType,
        productGroupId = productGroupId,
        genderId = genderId,
        tagPage = tagPage,
        seeAllMenuItem = seeAllMenuItem,
        childCategoryIds = childCategoryIds,
        isMixAndMatchProducts = isMixAndMatchProducts,
        isOverSizeProducts = isOverSizeProducts,
        isOnlyOnlineProducts = isOnlyOnlineProducts,
        overSizes = overSizes)

}
