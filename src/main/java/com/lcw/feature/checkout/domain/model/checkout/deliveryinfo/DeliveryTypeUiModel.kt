/*
 * Describes a delivery option with a name, description, numeric and text fee, a type code and a
 * nullable list of delivery groups, and parcels it by hand. The no-argument constructor gives an
 * empty option with type -1 and an empty, non-null list. Because the list may be null, it is
 * written behind a presence flag, so null and empty stay distinct after a round trip.
 */
package com.lcw.feature.checkout.domain.model.checkout.deliveryinfo

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class DeliveryTypeUiModel(
    val deliveryDescription: String,
    val deliveryFee: Double,
    val deliveryFeeStr: String,
    val deliveryInfo: ArrayList<DeliveryInfoUiModel>?,
    val deliveryName: String,
    val type: Int,
) : Parcelable {
    constructor() : this("", 0.0, "", arrayListOf(), "", -1)

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        if (parcel.readInt() != 1) null else ArrayList<DeliveryInfoUiModel>().apply {
            repeat(parcel.readInt()) { add(DeliveryInfoUiModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDescription)
        parcel.writeDouble(deliveryFee)
        parcel.writeString(deliveryFeeStr)
        // The local copy lets the compiler smart-cast the property to non-null in the else branch.
        val deliveryInfo = deliveryInfo
        if (deliveryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryInfo.size)
            for (i in deliveryInfo) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(deliveryName)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTypeUiModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryTypeUiModel {
            return DeliveryTypeUiModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryTypeUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
