/*
 * Builds the Gson body for a premium payment: the payment token, a PremiumSource block nested
 * under source, and an api_source string.
 */
package com.obremex.obremex_sdk.data.model.request.premium

import com.google.gson.annotations.SerializedName

data class PayPremiumRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("source")
    private var source: PremiumSource,

    @SerializedName("api_source")
    private var apiSource: String
)
