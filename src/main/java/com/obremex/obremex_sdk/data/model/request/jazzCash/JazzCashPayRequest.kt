/*
 * Gson body that pairs a payment token with the wallet source in this package.
 */
package com.obremex.obremex_sdk.data.model.request.jazzCash

import com.google.gson.annotations.SerializedName

data class JazzCashPayRequest(@SerializedName("payment_token") private val paymentToken: String, @SerializedName("source") private val source: Source)
