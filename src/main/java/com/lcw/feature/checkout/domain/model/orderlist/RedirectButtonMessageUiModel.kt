/*
 * Holds the text, colour and icon of a redirect button's message as a Parcelable of four strings.
 * It is parcelled on its own and is also embedded in QuickFilter's parcel. Changing its write
 * order therefore changes QuickFilter's layout too.
 */
package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcel
import android.os.Parcelable

data class RedirectButtonMessageUiModel(
    val message: String,
    val text: String,
    val textColor: String,
    val iconUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedirectButtonMessageUiModel> {
            override fun createFromParcel(source: Parcel): RedirectButtonMessageUiModel = RedirectButtonMessageUiModel(source)
            override fun newArray(size: Int): Array<RedirectButtonMessageUiModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Each readString()!! throws if the matching string was null or missing.
     */
    private constructor(input: Parcel) : this(
        message = input.readString()!!,
        text = input.readString()!!,
        textColor = input.readString()!!,
        iconUrl = input.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(message)
        output.writeString(text)
        output.writeString(textColor)
        output.writeString(iconUrl)
    }
}
