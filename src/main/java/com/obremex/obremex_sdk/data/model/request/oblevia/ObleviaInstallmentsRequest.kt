/*
 * Gson request body in which both the payment token and the integration id are required, non-null
 * constructor arguments.
 */
package com.obremex.obremex_sdk.data.model.request.oblevia

import com.google.gson.annotations.SerializedName

data class ObleviaInstallmentsRequest(
    @SerializedName("payment_token") private val paymentToken: String,
    @SerializedName("integration_id") private val integrationId: String
)
