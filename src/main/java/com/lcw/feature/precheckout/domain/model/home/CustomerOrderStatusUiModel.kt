/*
 * Flattens a shipment and order status record into an Android Parcel, and the companion CREATOR
 * rebuilds it. writeToParcel writes the eight properties in constructor order as strings, ints and
 * longs. A reader must take them back in exactly this order and with these types, so reordering or
 * adding a property means changing both sides.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class CustomerOrderStatusUiModel(
    val shipmentNo: String,
    val shippingListStatus: Int,
    val shippingListStatusDescription: String,
    val orderDate: String,
    val orderNumber: String,
    val orderStatusId: Long,
    val orderStatusText: String,
    val orderId: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shipmentNo)
        dest.writeInt(shippingListStatus)
        dest.writeString(shippingListStatusDescription)
        dest.writeString(orderDate)
        dest.writeString(orderNumber)
        dest.writeLong(orderStatusId)
        dest.writeString(orderStatusText)
        dest.writeLong(orderId)
    }

    /**
     * Returns 0 because no file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR flag is
     * not set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<CustomerOrderStatusUiModel>(19)
    }
}
