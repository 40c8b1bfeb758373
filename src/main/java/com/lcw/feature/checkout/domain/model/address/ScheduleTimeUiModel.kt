/*
 * Keeps one opening-hours text for each weekday, Monday through Sunday, where any day may be null,
 * and writes the seven values into a Parcel.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class ScheduleTimeUiModel(
    val monday: String?,
    val tuesday: String?,
    val wednesday: String?,
    val thursday: String?,
    val friday: String?,
    val saturday: String?,
    val sunday: String?
) : Parcelable {

    /**
     * Parcel.writeString accepts null, so a day with no hours comes back as null rather than as an
     * empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(monday)
        parcel.writeString(tuesday)
        parcel.writeString(wednesday)
        parcel.writeString(thursday)
        parcel.writeString(friday)
        parcel.writeString(saturday)
        parcel.writeString(sunday)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleTimeUiModel> = ModelCreator(23)
    }
}
