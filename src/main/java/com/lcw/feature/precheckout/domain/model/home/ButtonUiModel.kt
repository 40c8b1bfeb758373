/*
 * Holds a button's colors, type, redirect target and label. It writes them to a Parcel as five
 * strings in declaration order.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class ButtonUiModel(
    val backgroundColor: String,
    val buttonInstanceType: String,
    val redirectURL: String,
    val text: String,
    val textColor: String
): Parcelable {

    /**
     * Parcel is read in sequence, so the reader must take exactly five strings in this order;
     * swapping two writes would silently swap their values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonInstanceType)
        parcel.writeString(redirectURL)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonUiModel> = UiModelCreator(16)
    }
}
