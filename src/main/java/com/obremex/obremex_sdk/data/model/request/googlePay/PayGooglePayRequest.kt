/*
 * Gson-serialized body for paying with a Google Pay token.
 */
package com.obremex.obremex_sdk.data.model.request.googlePay

import com.google.gson.annotations.SerializedName
import com.obremex.obremex_sdk.data.model.request.PayRequest

/**
 * The fields are private and have no accessors, so Gson reads them by reflection under the
 * SerializedName keys.
 */
data class PayGooglePayRequest(@SerializedName("source") private val source: Source, @SerializedName("payment_token") private val paymentToken: String, @SerializedName("integration_id") private val integrationId: String) :
    PayRequest()
