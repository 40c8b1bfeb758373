/*
 * Gson loan request that needs a payment token and a reference; otp is nullable and defaults to
 * null, so a request can be built without one.
 */
package com.obremex.obremex_sdk.data.model.request.oblevia

import com.google.gson.annotations.SerializedName

data class ObleviaLoanRequest(
    @SerializedName("payment_token") private val paymentToken: String,
    @SerializedName("reference") private val reference: String,
    @SerializedName("otp") private val otp: String? = null
)
