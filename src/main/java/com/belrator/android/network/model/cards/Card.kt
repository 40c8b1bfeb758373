/*
 * Wraps a card's nullable name, read from the cardName key.
 */
package com.belrator.android.network.model.cards

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("cardName")
    val cardName: String?
)
