/*
 * Gson request body whose only field is the payment token.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola3

import com.google.gson.annotations.SerializedName

data class Souhoola3SendOTPRequest(

    @SerializedName("payment_token")
    private val paymentToken: String

)
