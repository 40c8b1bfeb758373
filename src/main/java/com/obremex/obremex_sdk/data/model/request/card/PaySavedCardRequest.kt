/*
 * Request body that pairs a payment token with a SavedCardSource, typed as a PayRequest so it fits
 * wherever that base type is expected.
 */
package com.obremex.obremex_sdk.data.model.request.card

import com.google.gson.annotations.SerializedName
import com.obremex.obremex_sdk.data.model.request.PayRequest

data class PaySavedCardRequest(
    @SerializedName("payment_token")
    private val paymentToken: String,

    @SerializedName("source")
    private val source: SavedCardSource

) : PayRequest()
