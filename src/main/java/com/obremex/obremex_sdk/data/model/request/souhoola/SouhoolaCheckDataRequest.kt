/*
 * Builds the Gson body for a Souhoola data check, sending the customer's phone number and PIN with
 * the payment token and integration id.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola

import com.google.gson.annotations.SerializedName

/**
 * amount_cents is an Int count of minor units, so an amount of 150.00 is sent as 15000;
 * accept_lang is also an Int code.
 */
data class SouhoolaCheckDataRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("phone_number")
    private var phoneNumber: String,

    @SerializedName("pin")
    private var pin: String,

    @SerializedName("integration_id")
    private var integrationId: Int,

    @SerializedName("amount_cents")
    private var amountCents: Int,

    @SerializedName("accept_lang")
    private var acceptLang: Int
)
