/*
 * Parcels a refund row as two nullable strings, the description first and then the image URL, and
 * reads them back in the same order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn

import android.os.Parcel
import android.os.Parcelable

data class ReturnRefundUiModel(
    val refundAmountDescription: String?,
    val refundImageUrl:String?
):Parcelable {
    /**
     * The strings are read without orEmpty, so a null that was written stays null rather than
     * becoming "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundAmountDescription)
        parcel.writeString(refundImageUrl)
    }


    companion object CREATOR : Parcelable.Creator<ReturnRefundUiModel> {
        override fun createFromParcel(parcel: Parcel): ReturnRefundUiModel {
            return ReturnRefundUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ReturnRefundUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
