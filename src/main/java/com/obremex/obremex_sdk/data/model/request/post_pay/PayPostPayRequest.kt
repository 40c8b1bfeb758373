/*
 * Builds the Gson body for a post-pay payment, pairing a payment token with its source; it can go
 * wherever a PayRequest is expected.
 */
package com.obremex.obremex_sdk.data.model.request.post_pay

import com.google.gson.annotations.SerializedName
import com.obremex.obremex_sdk.data.model.request.PayRequest

data class PayPostPayRequest(
    @SerializedName("payment_token")
    private val paymentToken: String,

    @SerializedName("source")
    private val source: PayPostSource
) : PayRequest()
