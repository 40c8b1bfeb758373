/*
 * Carries the settings for a popup with a text field through a Parcel. writeToParcel writes six
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Both must change together, or later fields will read the wrong values.
 */
package com.lcw.feature.widget.popupwithedittext

import android.os.Parcel
import android.os.Parcelable

data class PopupWithEdittextArgs(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String = "",
    val isCrossVisible: Boolean = true,
    val clickableTextFieldText: String? = null,
    val editTextInitialText: String = "",
) : Parcelable {
    /**
     * A null read for buttonText or editTextInitialText becomes an empty string, so those two
     * fields stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        // The Boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isCrossVisible) 1 else 0)
        parcel.writeString(clickableTextFieldText)
        parcel.writeString(editTextInitialText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupWithEdittextArgs> {
        override fun createFromParcel(parcel: Parcel): PopupWithEdittextArgs {
            return PopupWithEdittextArgs(parcel)
        }

        override fun newArray(size: Int): Array<PopupWithEdittextArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PopupWithEdittextArgs(title=$title, description=$description, buttonText=$buttonText, " +
                "isCrossVisible=$isCrossVisible, clickableTextFieldText=$clickableTextFieldText, " +
                "editTextInitialText=$editTextInitialText)"
    }
}
