/*
 * Gson body that pairs a payment token with a JazzCashSource from the parent request package.
 */
package com.obremex.obremex_sdk.data.model.request.nift

import com.google.gson.annotations.SerializedName
import com.obremex.obremex_sdk.data.model.request.JazzCashSource

data class NiftBanksRequest(@SerializedName("payment_token") private var paymentToken: String, @SerializedName("source") private var source: JazzCashSource)
