/*
 * Holds one order's status as read from JSON through Gson, with field names bound by
 * SerializedName, including whether the order still awaits payment and the URL for that step; each
 * field is nullable, so absent keys stay null.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @field:SerializedName("orderId") var orderId: Int?,
    @field:SerializedName("customerId") var customerId: String?,
    @field:SerializedName("customerFullName") var customerFullName: String?,
    @field:SerializedName("orderStatusId") var orderStatusId: Int?,
    @field:SerializedName("title") var title : String?,
    @field:SerializedName("subtitle") var subtitle : String?,
    @field:SerializedName("isWaitingForPayment") var isWaitingForPayment : Boolean?,
    @field:SerializedName("waitingForPaymentUrl") var waitingForPaymentUrl : String?
)
