/*
 * Pairs a payment token with an EasyPaisa source, and Gson writes both under the annotated JSON
 * keys.
 */
package com.obremex.obremex_sdk.data.model.request

import com.google.gson.annotations.SerializedName

data class PayEasyPaisaRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("source")
    private var source: EasyPaisaSource
)
