/*
 * Builds the Gson body that submits an OTP for a premium payment, tied to the payment token and a
 * reference string.
 */
package com.obremex.obremex_sdk.data.model.request.premium

import com.google.gson.annotations.SerializedName

data class PremiumConfirmOtpRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("reference")
    private var reference: String,

    @SerializedName("otp")
    private var otp: String
)
