/*
 * Gson model for a product listing response, holding the products and available filters, a
 * category title, discount and similar-product flags, and guid key and value strings.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product

/**
 * Only itemCount is non-nullable, a primitive Int with no default, so when the key is absent Gson
 * leaves it at 0.
 */
data class ProductsData(
        @SerializedName("products") val products: ArrayList<Product>?,
        @SerializedName("filters") val filters: ArrayList<Filter>?,
        @SerializedName("isDiscountedProducts") val isDiscountedProducts: Boolean?,
        @SerializedName("categoryTitle") val categoryTitle: String?,
        @SerializedName("guidKey") val guidKey: String?,
        @SerializedName("guidValue") val guidValue: String?,
        @SerializedName("ct") val ct: String?,
        @SerializedName("itemCount") val itemCount: Int,
        @SerializedName("quickFilterName") val quickFilterName: String?,
        @SerializedName("similarProductFlag") val similarProductFlag: Boolean?
)
