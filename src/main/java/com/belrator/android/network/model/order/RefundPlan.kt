/*
 * Describes a refund plan read from JSON by Gson: its total, currency, method and status, each
 * coded value paired with a description string.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable. For Java serialization of a RefundPlan to succeed, the AmountByReason
 * entries must be Serializable too.
 */
data class RefundPlan(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("amountByReason")
    val amountByReason: List<AmountByReason>?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("refundPlanMethod")
    val refundPlanMethod: String?,
    @SerializedName("refundPlanMethodDescription")
    val refundPlanMethodDescription: String?,
    @SerializedName("refundPlanStatus")
    val refundPlanStatus: String?,
    @SerializedName("refundPlanStatusDescription")
    val refundPlanStatusDescription: String?
) : Serializable
