/*
 * Request body Gson writes when adding a gift card, with quantity defaulting to 1 and every other
 * field to zero or empty.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardAddRequest(
    @SerializedName("productId")
    var productId: Int? = 0,
    @SerializedName("quantity")
    val quantity: Int? = 1,
    @SerializedName("price")
    val price: Double? = 0.0,
    @SerializedName("senderName")
    val senderName: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String? = "",
    @SerializedName("priteRixTemplateId")
    val priteRixTemplateId: Int? = 0

):Serializable
