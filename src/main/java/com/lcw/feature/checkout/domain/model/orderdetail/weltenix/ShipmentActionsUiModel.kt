/*
 * Describes one shipment action as an int type plus four strings, parcelled in declaration order.
 * ShipmentEventItemUiModel writes a list of these inside its own layout, so any change here shifts
 * every field read after that list.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.weltenix

import android.os.Parcel
import android.os.Parcelable

data class ShipmentActionsUiModel(
    val actionType: Int,
    val actionURL: String,
    val actionTitle: String,
    val actionDescription: String,
    val actionIconURL: String
): Parcelable {
    /**
     * The reads must stay in writeToParcel's order, and each !! throws if the matching string was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionType)
        parcel.writeString(actionURL)
        parcel.writeString(actionTitle)
        parcel.writeString(actionDescription)
        parcel.writeString(actionIconURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentActionsUiModel> {
        override fun createFromParcel(parcel: Parcel): ShipmentActionsUiModel {
            return ShipmentActionsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentActionsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
