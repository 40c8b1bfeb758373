/*
 * Describes one pick point: its ids, contact data, accepted payment kinds, nested address and
 * schedule, and whether its row is expanded. It parcels every field in declaration order, and any
 * reader has to follow exactly that order.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

public data class GetPickPointUiModel(
    public val id: Long,
    public val referenceCode: String,
    public val name: String,
    public val cashAllowed: Boolean,
    public val cardAllowed: Boolean,
    public val phoneNumber: String,
    public val type: String,
    public val deliveryPointType: Long,
    public val shippingCompanyId: Long,
    public val isActive: Boolean,
    public val address: PickPointAddressUiModel,
    public val scheduleTime: ScheduleTimeUiModel,
    public val countryId: Long,
    public val isExpanded: Boolean,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(referenceCode)
        dest.writeString(name)
        // Booleans go into the parcel as ints, 1 for true and 0 for false, and have to be mapped
        // back the same way when read.
        dest.writeInt(if (cashAllowed) 1 else 0)
        dest.writeInt(if (cardAllowed) 1 else 0)
        dest.writeString(phoneNumber)
        dest.writeString(type)
        dest.writeLong(deliveryPointType)
        dest.writeLong(shippingCompanyId)
        dest.writeInt(if (isActive) 1 else 0)
        // The nested address and schedule write their own fields inline at this point. A field
        // added to either of them moves the position of everything after it, including countryId
        // and isExpanded.
        address.writeToParcel(dest, flags)
        scheduleTime.writeToParcel(dest, flags)
        dest.writeLong(countryId)
        // The expanded flag is parcelled too, so a rebuilt pick point keeps whether its row was
        // open.
        dest.writeInt(if (isExpanded) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GetPickPointUiModel> = ModelCreator(17)
    }
}
