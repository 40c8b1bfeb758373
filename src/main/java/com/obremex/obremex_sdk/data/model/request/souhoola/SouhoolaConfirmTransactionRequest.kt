/*
 * Builds the Gson body that submits an OTP to confirm a Souhoola transaction; transaction_id is
 * sent as an Int.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola

import com.google.gson.annotations.SerializedName

data class SouhoolaConfirmTransactionRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("transaction_id")
    private var transactionId: Int,

    @SerializedName("otp")
    private var otp: String
)
