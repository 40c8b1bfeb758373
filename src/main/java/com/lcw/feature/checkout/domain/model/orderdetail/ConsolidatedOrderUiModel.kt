/*
 * Holds four display strings for a consolidated order and copies them through an Android Parcel by
 * hand. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order, so any change to one list must be made in the other.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class ConsolidatedOrderUiModel(
    val consolidatedShipmentNumber: String,
    val consolidatedOrderNumber: String,
    val consolidatedCancelOrderMessage: String,
    val message: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsolidatedOrderUiModel> = object : Parcelable.Creator<ConsolidatedOrderUiModel> {
            // A null read is replaced by an empty string, so the non-null constructor parameters
            // are always satisfied even if the stream holds a null.
            override fun createFromParcel(parcel: Parcel): ConsolidatedOrderUiModel = ConsolidatedOrderUiModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
            )

            override fun newArray(size: Int): Array<ConsolidatedOrderUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(consolidatedShipmentNumber)
        dest.writeString(consolidatedOrderNumber)
        dest.writeString(consolidatedCancelOrderMessage)
        dest.writeString(message)
    }
}
