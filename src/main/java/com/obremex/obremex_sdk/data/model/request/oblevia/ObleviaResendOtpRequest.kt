/*
 * Gson request body holding a payment token and a reference, both private nullable vars that
 * default to null.
 */
package com.obremex.obremex_sdk.data.model.request.oblevia

import com.google.gson.annotations.SerializedName

data class ObleviaResendOtpRequest(
    @SerializedName("payment_token") private var paymentToken: String? = null,
    @SerializedName("reference") private var reference: String? = null
)
