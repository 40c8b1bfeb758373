/*
 * Gson request body that nests a Source object under "source" next to the payment token.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola3

import com.google.gson.annotations.SerializedName

data class Souhoola3PayRequest(

    @SerializedName("payment_token")
    private val paymentToken: String,

    @SerializedName("source")
    private val source: Source

)
