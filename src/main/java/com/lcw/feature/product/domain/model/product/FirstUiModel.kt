/*
 * Holds a body size title, content and detail text, and writes them to a Parcel as three strings
 * in that order.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class FirstUiModel(
        val bodySizeTitle : String,
        val bodySizeContent : String,
        val bodySizeDetail : String
)  : Parcelable {
    /**
     * Each !! throws on a null string, which the writer below never produces because all three
     * fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bodySizeTitle)
        parcel.writeString(bodySizeContent)
        parcel.writeString(bodySizeDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstUiModel> {
        override fun createFromParcel(parcel: Parcel): FirstUiModel {
            return FirstUiModel(parcel)
        }

        override fun newArray(size: Int): Array<FirstUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
