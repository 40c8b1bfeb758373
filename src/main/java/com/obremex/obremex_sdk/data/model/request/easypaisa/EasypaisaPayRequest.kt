/*
 * Gson request body pairing a payment token with a nested Source; both fields are nullable and
 * default to null.
 */
package com.obremex.obremex_sdk.data.model.request.easypaisa

import com.google.gson.annotations.SerializedName

data class EasypaisaPayRequest(
    @SerializedName("payment_token") private val paymentToken: String? = null,
    @SerializedName("source") private val source: Source? = null
)
