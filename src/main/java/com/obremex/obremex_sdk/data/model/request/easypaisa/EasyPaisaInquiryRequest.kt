/*
 * Gson request body pairing a payment token with a transaction id, both nullable and defaulting to
 * null.
 */
package com.obremex.obremex_sdk.data.model.request.easypaisa

import com.google.gson.annotations.SerializedName

data class EasyPaisaInquiryRequest(
    @SerializedName("payment_token") private var paymentToken: String? = null,
    @SerializedName("transaction_id") private var transactionId: String? = null
)
