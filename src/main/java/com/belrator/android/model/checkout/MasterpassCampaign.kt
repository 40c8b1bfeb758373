/*
 * Serializable Masterpass campaign data mapped from JSON through Gson, carrying installment count,
 * card kind flags, the BIN number and the grand total as text.
 */
package com.belrator.android.model.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * binNumber and grandTotal are read-only once built, while the installment and card flags can
 * still be changed.
 */
data class MasterpassCampaign(
    @field:SerializedName("numberOfInstallments") var numberOfInstallments : Int?,
    @field:SerializedName("isNewCard") var isNewCard : Boolean?,
    @field:SerializedName("saveMyCard") var saveMyCard : Boolean?,
    @field:SerializedName("isDebit") var isDebit : Boolean?,
    @field:SerializedName("binNumber") val binNumber : String?,
    @field:SerializedName("grandTotal") val grandTotal: String?,
    @field:SerializedName("isPaymentContextActive") var isPaymentContextActive: Boolean?
): Serializable
