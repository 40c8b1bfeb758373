/*
 * Gson request body that sends the payment token with an integer value under "tenure".
 */
package com.obremex.obremex_sdk.data.model.request.souhoola3

import com.google.gson.annotations.SerializedName

data class Souhoola3SelectTenureRequest(

    @SerializedName("payment_token")
    private val paymentToken: String,

    @SerializedName("tenure")
    private val tenure: Int

)
