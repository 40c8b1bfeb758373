/*
 * Describes one installment plan nested in BankInstallment.plans; all five values are nullable, so
 * absent JSON keys arrive as null.
 */
package com.obremex.obremex_sdk.data.model.response.bank_installment

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("emi")
    val emi: Double?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("purchase_fee")
    val purchaseFee: Int?,
    @SerializedName("rate")
    val rate: Double?,
    @SerializedName("tenure")
    val tenure: Int?
)
