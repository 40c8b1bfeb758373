/*
 * Builds the Gson body that confirms a Souhoola installment, sending the payment token, the
 * reference under key referance, the Souhoola id and an Int language code.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola

import com.google.gson.annotations.SerializedName

data class SouhoolaConfirmInstallmentRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("referance")
    private var reference: String,

    @SerializedName("souhoola_id")
    private var souhoolaId: String,

    @SerializedName("accept_lang")
    private var acceptLang: Int
)
