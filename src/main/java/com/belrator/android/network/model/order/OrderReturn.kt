/*
 * Holds one order return as Gson reads it from JSON, with each property bound by @SerializedName
 * to a key of the same spelling, so renaming a property keeps its key.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null, and amounts stay text. Unlike the
 * other order models here, it does not implement Serializable.
 */
data class OrderReturn(
    @SerializedName("expectedRefund")
    var expectedRefund: String?,
    @SerializedName("isCancelable")
    var isCancelable: Boolean?,
    @SerializedName("orderDate")
    var orderDate: String?,
    @SerializedName("orderId")
    var orderId: Int?,
    @SerializedName("orderNumber")
    var orderNumber: String?,
    @SerializedName("retundId")
    var retundId: Int?,
    @SerializedName("returnStatusMessage")
    var returnStatusMessage: String?,
    @SerializedName("refundAmount")
    var refundAmount: String?,
    @SerializedName("returnNumber")
    var returnNumber: String?,
    @SerializedName("returnStatusColorHexCode")
    val returnStatusColorHexCode: String?,
    @SerializedName("sellerStoreName")
    var sellerStoreName: String?,
    @SerializedName("sellerId")
    var sellerId: String?
)
