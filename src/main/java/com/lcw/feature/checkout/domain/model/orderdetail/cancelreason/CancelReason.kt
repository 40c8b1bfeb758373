/*
 * Carries one cancel reason across Android Parcels: writeToParcel emits the four fields in
 * declaration order and the parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.cancelreason

import android.os.Parcel
import android.os.Parcelable

data class CancelReason(
    val isClientReasonDescriptionActive: Boolean,
    val reasonDescription: String,
    val reasonId: Long,
    val reasonKey: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints: true writes 1, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isClientReasonDescriptionActive) 1 else 0)
        parcel.writeString(reasonDescription)
        parcel.writeLong(reasonId)
        parcel.writeString(reasonKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelReason> {
        override fun createFromParcel(parcel: Parcel): CancelReason {
            return CancelReason(parcel)
        }

        override fun newArray(size: Int): Array<CancelReason?> {
            return arrayOfNulls(size)
        }
    }
}
