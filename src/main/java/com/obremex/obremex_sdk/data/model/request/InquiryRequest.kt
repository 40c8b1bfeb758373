/*
 * Gson serializes this transaction id and payment token under snake_case keys for an inquiry.
 */
package com.obremex.obremex_sdk.data.model.request

import com.google.gson.annotations.SerializedName

public data class InquiryRequest(
    @SerializedName("transaction_id")
    private val transactionId: Int,
    @SerializedName("payment_token")
    private val paymentToken: String
)
