/*
 * Parcels one home-page entry in constructor order. The ids and status go as longs, displayOrder
 * as an int, name and viewKey as strings, and the two flags as 1 or 0 ints. A reader must follow
 * this exact sequence.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class HomePageItemUiModel(
    val id: Long,
    val displayOrder: Int,
    val name: String,
    val viewKey: String,
    val statusTypeId: Long,
    val platformId: Long,
    val superAppId: Long,
    val isDefault: Boolean,
    val isHighlighted: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(displayOrder)
        dest.writeString(name)
        dest.writeString(viewKey)
        dest.writeLong(statusTypeId)
        dest.writeLong(platformId)
        dest.writeLong(superAppId)
        // isDefault comes before isHighlighted, and both are plain ints, so swapping these two
        // writes would swap the flags on read without any error.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (isHighlighted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<HomePageItemUiModel>(22)
    }
}
