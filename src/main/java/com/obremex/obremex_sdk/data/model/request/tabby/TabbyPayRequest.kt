/*
 * Internal PayRequest subtype that serializes the payment token and nests a TabbySource under
 * "source".
 */
package com.obremex.obremex_sdk.data.model.request.tabby

import com.google.gson.annotations.SerializedName
import com.obremex.obremex_sdk.data.model.request.PayRequest

internal data class TabbyPayRequest(

    @SerializedName("payment_token")
    private val paymentToken: String,

    @SerializedName("source")
    private val source: TabbySource

) : PayRequest()
