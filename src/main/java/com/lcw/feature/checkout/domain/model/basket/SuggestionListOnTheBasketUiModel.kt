/*
 * Carries a basket suggestion through a Parcel, and each of its four fields may be null.
 * writeString and readString carry null strings by themselves, but the nullable Long needs its own
 * presence flag.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable

data class SuggestionListOnTheBasketUiModel(
    val message: String?,
    val sellerId: Long?,
    val type: String?,
    val bgColor: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Writes 0 for a missing sellerId, or 1 followed by the value. For example, sellerId 42
        // becomes 1, 42, and null becomes just 0. The reader checks this flag before deciding
        // whether to read a Long.
        if (sellerId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(sellerId)
        }
        parcel.writeString(type)
        parcel.writeString(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionListOnTheBasketUiModel> =
            object : Parcelable.Creator<SuggestionListOnTheBasketUiModel> {
                override fun createFromParcel(parcel: Parcel): SuggestionListOnTheBasketUiModel =
                    SuggestionListOnTheBasketUiModel(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<SuggestionListOnTheBasketUiModel?> = arrayOfNulls(size)
            }
    }
}
