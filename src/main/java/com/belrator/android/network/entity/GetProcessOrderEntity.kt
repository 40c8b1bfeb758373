/*
 * Gson maps a processed order response into this BaseEntity subtype: order identity, amounts,
 * messages, cart items and nested carbon footprint messages. Every field is nullable, so any key
 * the server omits reads as null and callers must handle it.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.payment.ShoppingCartItem

data class GetProcessOrderEntity(
    @SerializedName("infoMessages")
    val infoMessages: List<String>?,
    @SerializedName("items")
    val items: List<ShoppingCartItem>?,
    @SerializedName("orderId")
    val orderId: Int?,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("paymentAmount")
    val paymentAmount: Double?,
    @SerializedName("paymentMessage")
    val paymentMessage: String?,
    @SerializedName("paymentNote")
    val paymentNote: String?,
    @SerializedName("revenue")
    val revenue: Double?,
    @SerializedName("shippingMessage")
    val shippingMessage: String?,
    @SerializedName("shippingPrice")
    val shippingPrice: Double?,
    @SerializedName("topMessage")
    val topMessage: String?,
    @SerializedName("warningMessage")
    val warningMessage: String?,
    @SerializedName("oid")
    val oid: String?,
    @SerializedName("threeDCompleteRequestDelay")
    val threeDCompleteRequestDelay: Long?,
    @SerializedName("releatedPaymentRequestIds")
    val releatedPaymentRequestIds: List<Any>?,
    @SerializedName("additionalParametersAsJson")
    val additionalParametersAsJson: String?,
    @SerializedName("installment_count")
    val installment_count: String?,
    @SerializedName("carbonFootprintMessages")
    val carbonFootprintMessages: CarbonFootPrintMessages?
): BaseEntity()
