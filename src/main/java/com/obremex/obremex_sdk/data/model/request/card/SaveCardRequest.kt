/*
 * Card details for saving a card. Unlike CardSource, it sends the number as pan and the name as
 * cardholder_name, and it has no CVN, subtype or tenure.
 */
package com.obremex.obremex_sdk.data.model.request.card

import com.google.gson.annotations.SerializedName

public data class SaveCardRequest(
    @SerializedName("pan")
    private val cardNumber: String,

    @SerializedName("cardholder_name")
    private val cardHolderName: String,

    @SerializedName("expiry_month")
    private val expiryMonth: String,

    @SerializedName("expiry_year")
    private val expiryYear: String
)
