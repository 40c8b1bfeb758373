/*
 * Carries the outcome of a return as Gson reads it from JSON: address and code labels, messages,
 * payment info texts and cargo texts. Every property is a nullable val, so a missing key leaves
 * null that callers must handle, and values cannot change once parsed.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

/**
 * rmaCode is the only numeric property, read as a Long; every other property is a String.
 */
data class ReturnResult(
    @SerializedName("returnAddress") val returnAddress: String?,
    @SerializedName("returnAddressLabel") val returnAddressLabel: String?,
    @SerializedName("returnCodeLabel") val returnCodeLabel: String?,
    @SerializedName("returnMessage") val returnMessage: String?,
    @SerializedName("rmaCode") val rmaCode: Long?,
    @SerializedName("returnTitle") val returnTitle: String?,
    @SerializedName("returnPaymentInfo") val returnPaymentInfo: String?,
    @SerializedName("briroDexInfo") val briroDexInfo: String?,
    @SerializedName("wireInfo") val wireInfo: String?,
    @SerializedName("creditCardInfo") val creditCardInfo: String?,
    @SerializedName("giftCardInfo") val giftCardInfo: String?,
    @SerializedName("cargoMessageUrl") val cargoMessageUrl: String?,
    @SerializedName("cargoTitle") val cargoTitle: String?,
    @SerializedName("cargoMessage") val cargoMessage: String?,
    @SerializedName("cargoMessageClickableText") val cargoMessageClickableText : String?,

)
