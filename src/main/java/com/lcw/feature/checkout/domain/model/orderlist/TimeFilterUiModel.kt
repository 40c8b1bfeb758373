/*
 * Represents one time filter option as a key and a display value, parcelled as two strings with
 * the key first.
 */
package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcel
import android.os.Parcelable

data class TimeFilterUiModel(
    val key: String,
    val value: String
) : Parcelable {
    /** The filter's text under the name the order history view model reads it by. */
    val title: String get() = value

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeFilterUiModel> {
            override fun createFromParcel(source: Parcel): TimeFilterUiModel = TimeFilterUiModel(source)
            override fun newArray(size: Int): Array<TimeFilterUiModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reading value before key would swap the two fields without any error, because both are
     * strings. A null in either throws on !!.
     */
    private constructor(input: Parcel) : this(
        key = input.readString()!!,
        value = input.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(key)
        output.writeString(value)
    }
}
