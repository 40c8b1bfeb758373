/*
 * Groups the shipment events of one shipping listing with its company, tracking and support
 * strings. It parcels them in declaration order, with the event items written inline as a count
 * followed by each item's layout. CargoEventsUiModel carries it as an optional nested value.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.weltenix

import android.os.Parcel
import android.os.Parcelable

/**
 * Same parcel layout as WelteNixUiModel field for field, except the events are held in an
 * ArrayList.
 */
data class ShipmentEventsUiModel(
    val cargoLiveSupport: String,
    val lcwWhatsappSupport: String,
    val logoUrl: String,
    val shipmentEventItem: ArrayList<ShipmentEventItemUiModel>,
    val shippingCompanyId: Long,
    val shippingCompanyName: String,
    val shippingListId: Long,
    val shippingListNo: String,
    val trackingCode: String,
    val trackingUrl: String,
) : Parcelable {
    /**
     * Reads the event count, sizes the ArrayList to it and decodes that many
     * ShipmentEventItemUiModel blocks before going on to the long and string fields. A negative
     * count makes the ArrayList constructor throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ShipmentEventItemUiModel>(size).apply {
                repeat(size) { add(ShipmentEventItemUiModel.createFromParcel(parcel)) }
            }
        },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cargoLiveSupport)
        parcel.writeString(lcwWhatsappSupport)
        parcel.writeString(logoUrl)
        // list size followed by each item, without per-item null markers
        parcel.writeInt(shipmentEventItem.size)
        // For an empty list only a 0 is written, and the reader's repeat(0) adds nothing.
        for (item in shipmentEventItem) {
            item.writeToParcel(parcel, flags)
        }
        // The ids and strings come after the variable-length item block, so they read correctly
        // only if every item consumed exactly what it wrote.
        parcel.writeLong(shippingCompanyId)
        parcel.writeString(shippingCompanyName)
        parcel.writeLong(shippingListId)
        parcel.writeString(shippingListNo)
        parcel.writeString(trackingCode)
        parcel.writeString(trackingUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentEventsUiModel> {
        override fun createFromParcel(parcel: Parcel): ShipmentEventsUiModel {
            return ShipmentEventsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentEventsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
