/*
 * Holds the stock notice for a basket, read by Gson from the JSON keys named in each annotation
 * and Serializable for Java object streams.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isAnyItemLeft has no SerializedName and is a var, so it can be changed after parsing.
 */
data class StockMessage(
    @SerializedName("headerText") val headerText: String,
    @SerializedName("headerDetailText") val headerDetailText: String,
    @SerializedName("infoText") val infoText: String?,
    @SerializedName("infoHTMLText") val infoHTMLText: String?,
    @SerializedName("alertInStock") val alertInStock: Boolean,
    @SerializedName("stockDetails") val stockDetails: List<StockDetails>,
    @SerializedName("productIds") val productIds: List<Int>? = null,
    var isAnyItemLeft: Boolean? = false
) : Serializable
