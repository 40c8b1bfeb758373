/*
 * Holds raw card details that Gson serializes as the source of a card payment, with the subtype
 * defaulting to CARD.
 */
package com.obremex.obremex_sdk.data.model.request.card

import com.google.gson.annotations.SerializedName

/**
 * The card number goes out under the identifier key. Only the holder name, number and expiry have
 * getters, so the CVN and the save flag are never read back here.
 */
data class CardSource(
    @SerializedName("subtype")
    private val subtype: String = "CARD",
    @SerializedName("identifier")
    private val cardNumber: String,
    @SerializedName("sourceholder_name")
    private val cardHolderName: String,
    @SerializedName("expiry_month")
    private val expiryMonth: String,
    @SerializedName("expiry_year")
    private val expiryYear: String,
    @SerializedName("cvn")
    private val CVN: String,
    @SerializedName("save_card")
    private val saveCard: Boolean = false,
    @SerializedName("tenure")
    private var tenure: Int? = null
) {
    fun getCardHolderName(): String {
        return cardHolderName
    }

    fun getCardNumber(): String {
        return cardNumber
    }

    fun getExpiryMonth(): String {
        return expiryMonth
    }

    fun getExpiryYear(): String {
        return expiryYear
    }

    /**
     * Tenure is the only var, so it can be set or cleared with null after construction, before
     * serialization.
     */
    fun setTenure(tenure: Int?) {
        this.tenure = tenure
    }
}
