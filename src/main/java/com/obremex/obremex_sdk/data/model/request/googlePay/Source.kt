/*
 * Source object that wraps the Google Pay token.
 */
package com.obremex.obremex_sdk.data.model.request.googlePay

import com.google.gson.annotations.SerializedName
import googlepay.GooglePayToken

/**
 * subtype defaults to GOOGLE_PAY, so callers usually pass only the identifier and the payload.
 */
data class Source(@SerializedName("identifier") private val identifier: String, @SerializedName("google_pay_payload") private val googlePayPayload: GooglePayToken, @SerializedName("subtype") private val subtype: String = "GOOGLE_PAY")
