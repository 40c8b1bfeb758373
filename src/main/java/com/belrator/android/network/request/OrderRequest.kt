/*
 * Holds the fields of an order-related request body, each written by Gson under its JSON key, with
 * every field defaulting to null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only shippingListId is a var, so it alone can be set after construction.
 */
class OrderRequest(
    @SerializedName("orderId") val orderId: Int? = null,
    @SerializedName("shippingId") val shippingId: Int? = null,
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("shippingListId") var shippingListId: Int? = null,
    @SerializedName("reasonId") val reasonId: Int? = null,
    @SerializedName("reasonDescription") val reasonDescription: String? = null
)
