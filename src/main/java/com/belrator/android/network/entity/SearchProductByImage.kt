/*
 * Holds a search-by-image result as Gson parses it: matching products, their filters, and
 * labelling and count fields. Each field is bound to its JSON key by SerializedName.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product

/**
 * Every field except itemCount is nullable, so callers must check them for null. The products and
 * filters lists are mutable java.util.ArrayList instances.
 */
data class SearchProductByImage(@SerializedName("products") val products: java.util.ArrayList<Product>?,
                                @SerializedName("filters") val filters: java.util.ArrayList<Filter>?,
                                @SerializedName("isDiscountedProducts") val isDiscountedProducts: Boolean?,
                                @SerializedName("categoryTitle") val categoryTitle: String?,
                                @SerializedName("guidKey") val guidKey: String?,
                                @SerializedName("guidValue") val guidValue: String?,
                                @SerializedName("ct") val ct: String?,
                                @SerializedName("itemCount") val itemCount: Int,
                                @SerializedName("quickFilterName") val quickFilterName: String?,
                                @SerializedName("similarProductFlag") val similarProductFlag: Boolean?
)
