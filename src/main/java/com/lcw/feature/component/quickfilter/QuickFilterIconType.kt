package com.lcw.feature.component.quickfilter

import android.os.Parcel
import android.os.Parcelable

/** Where a quick filter's icon stands: before its title, after it, or nowhere (ProductAdapter's order). */
enum class QuickFilterIconType : Parcelable {
    LEFT_LOCATED,
    RIGHT_LOCATED,
    NONE;

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuickFilterIconType> {
        override fun createFromParcel(parcel: Parcel): QuickFilterIconType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<QuickFilterIconType?> = arrayOfNulls(size)
    }
}
