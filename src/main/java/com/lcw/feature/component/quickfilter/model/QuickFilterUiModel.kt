/*
 * Carries one quick filter's name, icon and tick image addresses, text colours, icon type and
 * selected flag between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because the Parcel holds no field names.
 * The icon type is written and read through its own parcel methods, inline in that sequence.
 */
package com.lcw.feature.component.quickfilter.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.component.quickfilter.QuickFilterIconType

data class QuickFilterUiModel(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val tickUrl: String,
    val textColor: Int,
    val selectedTextColor: Int,
    val quickFilterIconType: QuickFilterIconType,
    val isSelectedItem: Boolean
) : Parcelable {
    /** The name, the icon type and the tick's address under the names ProductAdapter reads. */
    val title: String get() = name
    val iconPosition: QuickFilterIconType get() = quickFilterIconType
    val selectedIconUrl: String get() = tickUrl

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string comes back as
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        QuickFilterIconType.CREATOR.createFromParcel(parcel),
        parcel.readInt() == 1
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(iconUrl)
        dest.writeString(tickUrl)
        dest.writeInt(textColor)
        dest.writeInt(selectedTextColor)
        // Written inline with no null marker, matching the direct CREATOR.createFromParcel call on
        // read.
        quickFilterIconType.writeToParcel(dest, flags)
        // Written as 1 or 0, and read back by comparing with 1.
        dest.writeInt(if (isSelectedItem) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<QuickFilterUiModel> {
        override fun createFromParcel(parcel: Parcel): QuickFilterUiModel {
            return QuickFilterUiModel(parcel)
        }

        override fun newArray(size: Int): Array<QuickFilterUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
