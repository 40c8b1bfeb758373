package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn

import android.os.Parcel
import android.os.Parcelable

/**
 * Four strings are written and read in declaration order. A reorder must change both methods
 * together.
 */
data class InfoMessageUiModel(
    val icon: String,
    val message: String,
    val clickableMessage: String,
    val trackingUrlForClickableMessage: String
) :Parcelable {
    /** The row's identity as the basket's comparator reads it: its message. */
    val id: String
        get() = message

    /** The clickable message's tracking address under the name the info row's tap reads it by. */
    val link: String
        get() = trackingUrlForClickableMessage

    /**
     * Null strings come back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(icon)
        p.writeString(message)
        p.writeString(clickableMessage)
        p.writeString(trackingUrlForClickableMessage)
    }
    companion object CREATOR : Parcelable.Creator<InfoMessageUiModel> {
        override fun createFromParcel(parcel: Parcel): InfoMessageUiModel {
            return InfoMessageUiModel(parcel)
        }

        override fun newArray(size: Int): Array<InfoMessageUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
