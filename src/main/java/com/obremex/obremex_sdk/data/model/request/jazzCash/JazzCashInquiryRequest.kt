/*
 * Gson body that pairs a payment token with a transaction ID.
 */
package com.obremex.obremex_sdk.data.model.request.jazzCash

import com.google.gson.annotations.SerializedName

data class JazzCashInquiryRequest(@SerializedName("payment_token") private var paymentToken: String, @SerializedName("transaction_id") private var transactionId: String)
