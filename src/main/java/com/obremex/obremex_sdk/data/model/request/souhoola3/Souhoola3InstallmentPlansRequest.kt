/*
 * Gson request body that sends the payment token with a phone number and PIN code, each under its
 * annotated name.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola3

import com.google.gson.annotations.SerializedName

data class Souhoola3InstallmentPlansRequest(

    @SerializedName("payment_token")
    private val paymentToken: String,

    @SerializedName("phone_number")
    private val phoneNumber: String,

    @SerializedName("pin_code")
    private val pinCode: String

)
