/*
 * Builds the Gson body that changes the down payment of a Souhoola installment, sent as a string
 * with an Int language code; reference goes out under the JSON key referance.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola

import com.google.gson.annotations.SerializedName

data class SouhoolaChangeInstallmentRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("accept_lang")
    private var acceptLanguage: Int,

    @SerializedName("referance")
    private var reference: String,

    @SerializedName("down_payment")
    private var downPayment: String
)
