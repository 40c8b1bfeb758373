/*
 * Gson offers request that needs a payment token and an integration id; offer_id is nullable and
 * defaults to null, so a request can be built without it.
 */
package com.obremex.obremex_sdk.data.model.request.oblevia

import com.google.gson.annotations.SerializedName

data class ObleviaOffersRequest(
    @SerializedName("payment_token") private val paymentToken: String,
    @SerializedName("integration_id") private val integrationId: String,
    @SerializedName("offer_id") private val offerId: String? = null
)
