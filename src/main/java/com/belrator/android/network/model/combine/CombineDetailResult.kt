/*
 * Carries the combine detail payload: header image, product count, sharing link and products, each
 * null when absent from the JSON.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product

import java.io.Serializable

data class CombineDetailResult(
    @SerializedName("combineDetailHeaderImageUrl")
    val combineDetailHeaderImageURL: String? = null,
    @SerializedName("combineProductItemCount")
    val combineProductItemCount: Int? = null,
    @SerializedName("combineSharingUrl")
    val combineSharingURL: String? = null,
    @SerializedName("combineProducts")
    val combineProducts: List<Product>? = null
) : Serializable
