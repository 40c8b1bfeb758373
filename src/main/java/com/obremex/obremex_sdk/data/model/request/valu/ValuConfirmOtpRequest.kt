/*
 * Gson request body confirming a Valu OTP: payment token, reference and OTP, all as strings.
 */
package com.obremex.obremex_sdk.data.model.request.valu

import com.google.gson.annotations.SerializedName

data class ValuConfirmOtpRequest(
    @SerializedName("payment_token")
    private val paymentToken: String,
    @SerializedName("reference")
    private val reference: String,
    @SerializedName("otp")
    private val otp: String
)
