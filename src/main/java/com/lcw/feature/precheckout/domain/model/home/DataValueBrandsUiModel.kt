/*
 * Writes a brand data value to a Parcel as its id followed by a length-prefixed run of
 * ComponentUiModel records. Each record is serialized by its own writeToParcel, so this class sets
 * the framing and each child sets its own layout.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator
import java.util.ArrayList

data class DataValueBrandsUiModel(
    val id: Long,
    val componentList: ArrayList<ComponentUiModel>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Size first, then each element without a null marker
        dest.writeInt(componentList.size)
        // A reader loops as many times as the count says; an empty list writes only 0 and nothing
        // after it.
        for (component in componentList) {
            component.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<DataValueBrandsUiModel>(20)
    }
}
