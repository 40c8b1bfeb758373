/*
 * Represents one shipment tracking event with its company, listing, tracking and support data,
 * flattened into a Parcel as ints, longs and strings in declaration order. The nested
 * ShipmentActionsUiModel list is written inline as a count followed by each action's fields. The
 * parcel constructor replays that exact sequence, so adding, removing or reordering a field means
 * editing both sides together.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.weltenix

import android.os.Parcel
import android.os.Parcelable

data class ShipmentEventItemUiModel(
    val sort: Int,
    val shippingCompanyId: Long,
    val uiKey: String,
    val shippingCompanyName: String,
    val shippingListId: Long,
    val shippingListNo: String,
    val shippingCompanyStatusTypeId: Long,
    val backofficeKey: String,
    val lastSort: Int,
    val dateInfo: String,
    val trackingCode: String,
    val logoUrl: String,
    val trackingUrl: String,
    val negativeStatus: Boolean,
    val processStatus: String,
    val shipmentActions: List<ShipmentActionsUiModel>,
    val cargoLiveSupport: String,
    val lcwWhatsappSupport: String
) : Parcelable {
    /**
     * There are eighteen reads matching the eighteen writes. A mismatch in type or position
     * misreads every later field, and a null string hits a !! and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        List(parcel.readInt()) { ShipmentActionsUiModel.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This layout is also repeated for every item in the WelteNixUiModel and
     * ShipmentEventsUiModel lists, so any change alters theirs as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sort)
        parcel.writeLong(shippingCompanyId)
        parcel.writeString(uiKey)
        parcel.writeString(shippingCompanyName)
        parcel.writeLong(shippingListId)
        parcel.writeString(shippingListNo)
        parcel.writeLong(shippingCompanyStatusTypeId)
        parcel.writeString(backofficeKey)
        parcel.writeInt(lastSort)
        parcel.writeString(dateInfo)
        parcel.writeString(trackingCode)
        parcel.writeString(logoUrl)
        parcel.writeString(trackingUrl)
        // negativeStatus travels as 1 or 0, and the reader maps any nonzero int back to true.
        parcel.writeInt(if (negativeStatus) 1 else 0)
        parcel.writeString(processStatus)
        // list size followed by each item, without per-item null markers
        parcel.writeInt(shipmentActions.size)
        // With two actions this writes 2 and then two full action blocks, and the reader's List(2)
        // calls createFromParcel twice to consume them.
        for (action in shipmentActions) {
            action.writeToParcel(parcel, flags)
        }
        // These two strings follow the action list, so they read correctly only if the list count
        // is exact.
        parcel.writeString(cargoLiveSupport)
        parcel.writeString(lcwWhatsappSupport)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentEventItemUiModel> {
        override fun createFromParcel(parcel: Parcel): ShipmentEventItemUiModel {
            return ShipmentEventItemUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentEventItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
