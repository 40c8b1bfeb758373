/*
 * Holds a payment token and a wallet source as a PayRequest subtype, serialized by Gson under
 * snake_case keys.
 */
package com.obremex.obremex_sdk.data.model.request

import com.google.gson.annotations.SerializedName

data class PayWalletRequest(
    @SerializedName("payment_token")
    private val paymentToken: String,
    @SerializedName("source")
    private val source: WalletSource
) : PayRequest()
