/*
 * Holds a saved card's masked number, token and card type, and writes them to a Parcel so they can
 * cross Android component boundaries.
 */
package com.obremex.obremex_sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import card.CreditCardType

import app.parcel7.ModelParcelCreator

data class SavedCard(
    val maskedPan: String,
    val token: String,
    val creditCard: CreditCardType
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and the reading side must take them back in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(maskedPan)
        writeString(token)
        // Only the card type's name string is written, not the object itself.
        writeString(creditCard.name)
    }

    public companion object {
        // Shared creator; the number selects which model it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCard> = ModelParcelCreator<SavedCard>(29)
    }
}
