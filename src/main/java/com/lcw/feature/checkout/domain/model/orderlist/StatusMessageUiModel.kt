/*
 * Pairs an order status code with the text, icon and text colour shown for it. It parcels them as
 * one int followed by three strings, and the private constructor reads them back in the same
 * order.
 */
package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcel
import android.os.Parcelable

data class StatusMessageUiModel(
    val customerOrderStatus: Int,
    val text: String,
    val iconUrl: String,
    val textColorCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusMessageUiModel> {
            override fun createFromParcel(source: Parcel): StatusMessageUiModel = StatusMessageUiModel(source)
            override fun newArray(size: Int): Array<StatusMessageUiModel?> = arrayOfNulls(size)
        }
    }

    /**
     * The int must be read first, since writeToParcel writes customerOrderStatus before the
     * strings. A null string fails on !!.
     */
    private constructor(input: Parcel) : this(
        customerOrderStatus = input.readInt(),
        text = input.readString()!!,
        iconUrl = input.readString()!!,
        textColorCode = input.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(customerOrderStatus)
        output.writeString(text)
        output.writeString(iconUrl)
        output.writeString(textColorCode)
    }
}
