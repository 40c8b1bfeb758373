/*
 * Wraps a list of cancel reasons for Parcel transport by writing the list size and then each
 * CancelReason's own layout back to back. The parcel constructor replays this by reading the size
 * and calling CancelReason.createFromParcel that many times.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.cancelreason

import android.os.Parcel
import android.os.Parcelable

data class OrderCancelReasonResponse(
    val cancelReasons: List<CancelReason>
) : Parcelable {
    /**
     * An empty list writes only a 0, so reading it back yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { CancelReason.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list size followed by each item, without per-item null markers
        parcel.writeInt(cancelReasons.size)
        for (cancelReason in cancelReasons) {
            cancelReason.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCancelReasonResponse> {
        override fun createFromParcel(parcel: Parcel): OrderCancelReasonResponse {
            return OrderCancelReasonResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderCancelReasonResponse?> {
            return arrayOfNulls(size)
        }
    }
}
