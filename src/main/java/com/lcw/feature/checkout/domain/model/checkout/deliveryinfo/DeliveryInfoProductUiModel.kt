/*
 * Holds a product image url and id and round-trips them through a Parcel as a string and then a
 * long, read back in that same order.
 */
package com.lcw.feature.checkout.domain.model.checkout.deliveryinfo

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInfoProductUiModel(
    val imageUrl: String,
    val productId: Long,
) : Parcelable {
    /**
     * A null image url reads back as empty; the id has no such case because a long is never null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeLong(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoProductUiModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoProductUiModel {
            return DeliveryInfoProductUiModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfoProductUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
