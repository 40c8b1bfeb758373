/*
 * Carries shipment tracking fields and order-page fields in one Parcelable, parcelled in
 * declaration order. Its two separate ShipmentEventItemUiModel lists are each written inline as a
 * count plus each item's full layout. The secondary parcel constructor reads that same sequence
 * back, and CREATOR exposes it to Android as the static field Parcel looks up, so both sides and
 * the field order must change together.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.weltenix

import android.os.Parcel
import android.os.Parcelable

/**
 * One shipment's tracking (the screens' fields) and the order's tracking page as the mapper fills
 * it from WelteNixDto (environment to customerOrderShipmentText); each side defaults the other's.
 */
data class WelteNixUiModel(
    val cargoLiveSupport: String = "",
    val lcwWhatsappSupport: String = "",
    val logoUrl: String = "",
    val shipmentEventItem: List<ShipmentEventItemUiModel> = emptyList(),
    val shippingCompanyId: Long = 0,
    val shippingCompanyName: String = "",
    val shippingListId: Long = 0,
    val shippingListNo: String = "",
    val trackingCode: String = "",
    val trackingUrl: String = "",
    val environment: String = "",
    val currentAfterSaleType: String = "",
    val companyHelpUrl: String = "",
    val shipmentEvents: List<ShipmentEventItemUiModel> = emptyList(),
    val totalShipment: Int = 0,
    val totalShipmentText: String = "",
    val orderCode: Long = 0,
    val pageTitle: String = "",
    val processedStepText: String = "",
    val customerOrderShipmentText: String = ""
) : Parcelable {
    /**
     * The order must mirror writeToParcel: three strings, the event list, then the ids, names and
     * tracking strings, then the order-page fields. Each !! read throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { ShipmentEventItemUiModel.createFromParcel(parcel) },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { ShipmentEventItemUiModel.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Twenty fields go out in declaration order, and the reader has no tags, so it relies purely
     * on position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cargoLiveSupport)
        parcel.writeString(lcwWhatsappSupport)
        parcel.writeString(logoUrl)
        // list size followed by each item, without per-item null markers
        parcel.writeInt(shipmentEventItem.size)
        for (item in shipmentEventItem) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeLong(shippingCompanyId)
        parcel.writeString(shippingCompanyName)
        parcel.writeLong(shippingListId)
        parcel.writeString(shippingListNo)
        parcel.writeString(trackingCode)
        parcel.writeString(trackingUrl)
        parcel.writeString(environment)
        parcel.writeString(currentAfterSaleType)
        parcel.writeString(companyHelpUrl)
        // The second list uses the same count-then-items format. With one item in
        // shipmentEventItem and none here, the parcel holds 1, that item's fields, six id and
        // tracking fields, three strings, then this 0, then totalShipment.
        parcel.writeInt(shipmentEvents.size)
        for (item in shipmentEvents) {
            item.writeToParcel(parcel, flags)
        }
        // totalShipment is an Int and orderCode a Long, read back with readInt and readLong;
        // changing either type on one side only would misalign the rest.
        parcel.writeInt(totalShipment)
        parcel.writeString(totalShipmentText)
        parcel.writeLong(orderCode)
        parcel.writeString(pageTitle)
        parcel.writeString(processedStepText)
        parcel.writeString(customerOrderShipmentText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelteNixUiModel> {
        /**
         * Delegates to the parcel constructor; Android reaches this through the static CREATOR
         * field that the named companion object produces.
         */
        override fun createFromParcel(parcel: Parcel): WelteNixUiModel {
            return WelteNixUiModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel fills when reading typed
         * arrays.
         */
        override fun newArray(size: Int): Array<WelteNixUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
