/*
 * Describes one contract entry by an integer type, a title and an optional URL, parceled in the
 * order int, string, string.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class OrderContractsItemUiModel(
    val type: Int,
    val title: String,
    val url: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderContractsItemUiModel> = object : Parcelable.Creator<OrderContractsItemUiModel> {
            // The int type is read before title and url, matching writeToParcel. Reading the string first
            // would misread the stream.
            override fun createFromParcel(parcel: Parcel): OrderContractsItemUiModel = OrderContractsItemUiModel(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString()
            )

            override fun newArray(size: Int): Array<OrderContractsItemUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        // The URL may be null: writeString accepts null and readString returns it, so a missing
        // URL survives the round trip, while a null title is turned into an empty string.
        dest.writeString(url)
    }
}
