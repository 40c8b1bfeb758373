/*
 * Pairs a payment token with a bank-installment source, and Gson writes both under the annotated
 * JSON keys.
 */
package com.obremex.obremex_sdk.data.model.request

import com.google.gson.annotations.SerializedName

public data class PayBankInstallmentRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("source")
    private var source: BankInstallmentsSource
)
