/*
 * Sends the payment token, payment id and OTP as snake_case JSON to confirm an OmanNet payment
 * step.
 */
package com.obremex.obremex_sdk.data.model.request.card

import com.google.gson.annotations.SerializedName

public data class OmanNetConfirmOtpRequest(
    @SerializedName("payment_token")
    private val paymentToken: String,
    @SerializedName("payment_id")
    private val paymentId: String,
    @SerializedName("otp")
    private val otp: String
)
