/*
 * Holds one piece of styled text and flattens it into an Android Parcel and back in one fixed
 * field order: its string, its two colours, a bold flag and a bold inner text.
 */
package com.lcw.feature.precheckout.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LcwText(
    val text: String = "",
    val textColor: String = "",
    val backgroundColor: String = "",
    val isBold: Boolean = false,
    val insideBoldText: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LcwText> = object : Parcelable.Creator<LcwText> {
            override fun createFromParcel(source: Parcel): LcwText = LcwText(source)
            override fun newArray(size: Int): Array<LcwText?> = arrayOfNulls(size)
        }
    }

    /**
     * Mirrors writeToParcel's order: four strings, with the bold flag written as an int between
     * them. Null strings read back as "".
     */
    private constructor(parcel: Parcel) : this(
        text = parcel.readString().orEmpty(),
        textColor = parcel.readString().orEmpty(),
        backgroundColor = parcel.readString().orEmpty(),
        isBold = ((parcel.readInt() != 0)),
        insideBoldText = parcel.readString().orEmpty()
    )

    override fun describeContents(): Int = 0

    /**
     * Writes no length or marker, so a caller that embeds this text must read it back at the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(backgroundColor)
        dest.writeInt(if (isBold) 1 else 0)
        dest.writeString(insideBoldText)
    }
}
