/*
 * Gson payload of card details for a card payment, with every field nullable and sent under its
 * own key.
 */
package com.belrator.android.network.request.ordercreation

import com.google.gson.annotations.SerializedName

/**
 * Expiry month and year travel as strings, while card type and installment count are integers.
 */
data class CreditCardPaymentInfo(
    @SerializedName("creditCardTypeId")
    val creditCardTypeId: Int?,
    @SerializedName("creditCardNumber")
    val creditCardNumber: String?,
    @SerializedName("cvvNumber")
    val cvvNumber: String?,
    @SerializedName("expirationMonth")
    val expirationMonth: String?,
    @SerializedName("expirationYear")
    val expirationYear: String?,
    @SerializedName("nameOnCard")
    val nameOnCard: String?,
    @SerializedName("numberOfInstallments")
    val numberOfInstallments: Int?
)
