/*
 * Wraps the installments reply: a list of InstallmentData, a message, a brand id, a down-payment
 * flag and a list of Offers.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.installments

import com.google.gson.annotations.SerializedName

/**
 * offers is the one non-nullable list, though its items may be null.
 */
data class ObleviaInstallmentsResponse(
    @SerializedName("installment_data")
    val installmentData: List<InstallmentData?>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("has_online_downpayment")
    val hasOnlineDownPayment: Boolean?,
    @SerializedName("brand_id")
    val brandId: String?,
    @SerializedName("offers")
    val offers: List<Offers?>
)
