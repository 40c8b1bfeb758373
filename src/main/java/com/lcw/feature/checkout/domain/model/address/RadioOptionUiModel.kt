/*
 * Pairs a numeric id with a title for one choice in a radio group, and makes the pair Parcelable
 * so it can be passed in a Bundle or Intent.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class RadioOptionUiModel(
    val id: Int,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadioOptionUiModel> = ModelCreator(22)
    }
}
