/*
 * Gson request body asking for the Valu tenures available to a mobile number under the given
 * payment token and amounts.
 */
package com.obremex.obremex_sdk.data.model.request.valu

import com.google.gson.annotations.SerializedName

/**
 * Unlike in ValuSource, every amount here is a non-null string.
 */
data class ValuTenureInquiryRequest(
    @SerializedName("payment_token")
    private val paymentToken: String,
    @SerializedName("mobile_number")
    private val mobileNumber: String,
    @SerializedName("down_payment")
    private val downPayment: String,
    @SerializedName("gift_card_amount")
    private val giftCardAmount: String,
    @SerializedName("cashback_amount")
    private val cashbackAmount: String
)
