/*
 * Gson request body that requires a payment token; the nested ObleviaSource is optional and
 * defaults to null.
 */
package com.obremex.obremex_sdk.data.model.request.oblevia

import com.google.gson.annotations.SerializedName

data class PayObleviaRequest(
    @SerializedName("payment_token") private val paymentToken: String,
    @SerializedName("source") private val source: ObleviaSource? = null
)
