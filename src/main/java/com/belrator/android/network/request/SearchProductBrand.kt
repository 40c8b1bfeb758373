/*
 * Holds the parameters of a product search by property value, page, sort order, filters, price
 * range and product flags, which Gson writes to JSON under the @SerializedName keys. The class is
 * open and extends BaseRequest. Every property except searchText is a var, so a caller can change
 * a request after building it. The secondary constructor takes the same values in a different
 * order and forwards them unchanged to the primary one.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter

/**
 * minPrice, maxPrice, menuType, productGroupId and genderId default to null, but parameters
 * without defaults follow them. A caller that leaves them out must pass the later arguments by
 * name. Overloads are told apart by the type in seventh position. For example, (id, 1, "price",
 * null, false, false, 100, 500, "shoes", ...) matches the secondary constructor because 100 is an
 * Int. A String in that position selects this constructor.
 */
open class SearchProductBrand(@SerializedName("propertyValueId") var propertyValueId: Int?,
                         @SerializedName("page") var page: Int?,
                         @SerializedName("sort") var sort: String?,
                         @SerializedName("filters") var filters: List<Filter>?,
                         @SerializedName("filterDiscountedProducts") var filterDiscountedProducts: Boolean?,
                         @SerializedName("filterDiscountedProductsJustSelected") var filterDiscountedProductsJustSelected: Boolean?,
                         @SerializedName("searchText") val searchText: String?,
                         @SerializedName("minPrice") var minPrice: Int? = null,
                         @SerializedName("maxPrice") var maxPrice: Int? = null,
                         @SerializedName("menuType") var menuType: Int? = null,
                         @SerializedName("productGroupId") var productGroupId: Int? = null,
                         @SerializedName("genderId") var genderId: Int? = null,
                         @SerializedName("isMixAndMatchProducts") var isMixAndMatchProducts: Boolean?,
                         @SerializedName("isOverSizeProducts") var isOverSizeProducts: Boolean?,
                         @SerializedName("isOnlyOnlineProducts") var isOnlyOnlineProducts: Boolean?,
                         @SerializedName("overSizes") var overSizes: String?,
                         ) : BaseRequest() {

    // Variant taking a non-null page and the price range before the search text
    constructor(propertyValueId: Int?,
                page: Int,
                sort: String?,
                filters: List<Filter>?,
                filterDiscountedProducts: Boolean?,
                filterDiscountedProductsJustSelected: Boolean?,
                minPrice: Int?,
                maxPrice: Int?,
                searchText: String?,
                menuType: Int?,
                productGroupId: Int?,
                genderId: Int?,
                isMixAndMatchProducts: Boolean?,
                isOverSizeProducts: Boolean?,
                isOnlyOnlineProducts: Boolean?,
                overSizes: String?) : this(propertyValueId, page, sort, filters, filterDiscountedProducts,
            filterDiscountedProductsJustSelected, searchText, minPrice, maxPrice, menuType, productGroupId, genderId,
            isMixAndMatchProducts, isOverSizeProducts, isOnlyOnlineProducts, overSizes)
}
