/*
 * Gson maps one gift card transaction record from JSON, binding each property to the key of the
 * same name.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves its property null; amount and
 * dateTime each also come as a separate preformatted string.
 */
data class GiftCardTransactionList(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("amountString")
    val amountString: String?,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("dateTime")
    val dateTime: String?,
    @SerializedName("dateTimeString")
    val dateTimeString: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("orderNumber")
    val orderNumber: String?
)
