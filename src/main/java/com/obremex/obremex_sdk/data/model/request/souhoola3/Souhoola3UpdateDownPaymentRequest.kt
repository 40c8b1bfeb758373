/*
 * Gson request body that sends an integer down payment together with the payment token.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola3

import com.google.gson.annotations.SerializedName

data class Souhoola3UpdateDownPaymentRequest(

    @SerializedName("down_payment")
    private val downPayment: Int,

    @SerializedName("payment_token")
    private val paymentToken: String

)
