/*
 * Builds the Gson body for a Souhoola payment, nesting a SouhoolaSource under source beside the
 * payment token.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola

import com.google.gson.annotations.SerializedName

data class SouhoolaPayRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("source")
    private var source: SouhoolaSource
)
