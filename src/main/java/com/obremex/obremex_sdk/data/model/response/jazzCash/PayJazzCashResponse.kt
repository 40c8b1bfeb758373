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
) {
    /** The answer's message, whether it is pending and whether it was paid, under the names the JazzCash screen's observer reads them by. */
    fun a(): String = dataMessage
    fun b(): Boolean = pending
    fun c(): Boolean = success

    /** The transaction's id, which the inquiry screen asks after. */
    fun transactionId(): String = id.toString()
}
