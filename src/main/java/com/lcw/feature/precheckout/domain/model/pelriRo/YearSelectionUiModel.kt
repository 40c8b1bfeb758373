/*
 * Holds a year as text and writes it to a Parcel as one string, so that single value is the
 * parcel's whole content.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class YearSelectionUiModel(
    val year: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<YearSelectionUiModel> = UiModelCreator(7)
    }
}
