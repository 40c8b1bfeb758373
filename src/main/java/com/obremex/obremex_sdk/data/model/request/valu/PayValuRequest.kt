/*
 * Gson request body for a Valu payment, pairing the payment token with its source details.
 */
package com.obremex.obremex_sdk.data.model.request.valu

import com.google.gson.annotations.SerializedName

data class PayValuRequest(
    @SerializedName("payment_token")
    private val paymentToken: String,
    @SerializedName("source")
    private val source: ValuSource
)
