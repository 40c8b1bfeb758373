package com.obremex.obremex_sdk.data.model.response.jazzCash

import com.google.gson.annotations.SerializedName

/**
 * Each field takes the JSON key named in its SerializedName. amountCents holds a whole number of
 * cents.
 */
data class PayJazzCashResponse(
    @SerializedName("amount_cents") private var amountCents: Int,
    @SerializedName("id") private var id: Int,
    @SerializedName("pending") var pending: Boolean,
    @SerializedName("success") var success: Boolean,
    @SerializedName("data.translated_message") var dataMessage: String
)
