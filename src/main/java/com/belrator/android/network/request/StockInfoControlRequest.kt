/*
 * Holds an optional email, one product id and a list of product ids, each defaulting to null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The productID property is written as productId, and Serializable lets instances go through Java
 * serialization.
 */
data class StockInfoControlRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("productId")
    val productID: Int? = null,
    @SerializedName("productIds")
    val productIds: List<Int>? =null,
): Serializable
