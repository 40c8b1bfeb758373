/*
 * Builds the Gson body for a post-pay transaction inquiry, sending the transaction id together
 * with the payment token.
 */
package com.obremex.obremex_sdk.data.model.request.post_pay

import com.google.gson.annotations.SerializedName

data class PostPayTransactionInquiryRequest(
    @SerializedName("transaction_id")
    private var transactionId: String,

    @SerializedName("payment_token")
    private var paymentToken: String
)
