/*
 * Supplier details for a product, read by Gson. Every field is nullable, and the class is
 * Serializable so it can be passed whole.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Supplier(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("partyName")
    val partyName: String?,
    @SerializedName("modelCode")
    val modelCode: String?,
    @SerializedName("storeName")
    val storeName: String?
    ) : Serializable
