package com.lorrovia.sdk.ubform

import android.os.Parcel
import android.os.Parcelable

/** Class grouping the different configurable parameters for the form*/
class FormConfiguration() : Parcelable {

    /**
     * A boolean indicating whether the navigation buttons should be shown or not.
     */
    var areNavigationButtonsVisible: Boolean = true

    constructor(source: Parcel) : this() {

    }

    override fun describeContents() = 0
    /**
     * Nothing is written, so a recreated instance holds default values; any field added here must
     * be read back in the same order by the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormConfiguration> = object : Parcelable.Creator<FormConfiguration> {
            override fun createFromParcel(source: Parcel): FormConfiguration = FormConfiguration(source)
            override fun newArray(size: Int): Array<FormConfiguration?> = arrayOfNulls(size)
        }
    }
}
