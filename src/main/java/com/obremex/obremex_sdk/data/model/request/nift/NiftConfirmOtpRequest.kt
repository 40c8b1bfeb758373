/*
 * Gson body that carries an OTP with the payment token, the attempt count and a reference.
 */
package com.obremex.obremex_sdk.data.model.request.nift

import com.google.gson.annotations.SerializedName

/**
 * accountNumber is serialized under the ref key.
 */
data class NiftConfirmOtpRequest(@SerializedName("payment_token") private var paymentToken: String, @SerializedName("pp_OTP") private var otpNumber: String, @SerializedName("attempt") private var attempt: Int, @SerializedName("ref") private var accountNumber: String)
