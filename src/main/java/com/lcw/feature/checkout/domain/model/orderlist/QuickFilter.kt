/*
 * Describes one quick filter of the order list as a Parcelable: its display text, colour, icons
 * and a nested redirect button message. The nested RedirectButtonMessageUiModel is written inline
 * after the five scalar fields through its own writeToParcel. It is read back through its CREATOR,
 * so the field orders of both classes must stay in step.
 */
package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcel
import android.os.Parcelable

data class QuickFilter(
    val orderListType: Int,
    val text: String,
    val colorCode: String,
    val iconUrl: String,
    val tickUrl: String,
    val redirectButtonMessage: RedirectButtonMessageUiModel
) : Parcelable {
    /** The filter's list type (its identity) and its text under the names the order history view model reads them by. */
    val id: Int get() = orderListType
    val name: String get() = text

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickFilter> {
            override fun createFromParcel(source: Parcel): QuickFilter = QuickFilter(source)
            override fun newArray(size: Int): Array<QuickFilter?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the nested message right after tickUrl, matching where writeToParcel put it. Any null
     * string fails on !!.
     */
    private constructor(input: Parcel) : this(
        orderListType = input.readInt(),
        text = input.readString()!!,
        colorCode = input.readString()!!,
        iconUrl = input.readString()!!,
        tickUrl = input.readString()!!,
        redirectButtonMessage = RedirectButtonMessageUiModel.CREATOR.createFromParcel(input)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(orderListType)
        output.writeString(text)
        output.writeString(colorCode)
        output.writeString(iconUrl)
        output.writeString(tickUrl)
        redirectButtonMessage.writeToParcel(output, flags)
    }
}
