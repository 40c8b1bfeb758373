/*
 * Carries one filter option for display and moves it between Android components as a Parcel. The
 * Parcel constructor and writeToParcel must walk the eighteen fields in the same order, since a
 * Parcel holds no field names. The companion CREATOR is what the platform calls to rebuild an
 * item, and FilterUiModel embeds items by calling that creator inline.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class FilterItemUiModel(
        val filterItemStatus : String,
        val genderId: Long,
        val productGroupId: Long,
        val customTitle : String,
        val value: Int,
        val instanceType : String,
        val iconPath : String,
        val heightValueId: Long,
        val sizeValueId: Long,
        val title : String,
        val icon : String,
        val color : String,
        val quickFilterType : Int,
        val iconType : Int,
        val displayOrder : Int,
        val filterTypeValue : String,
        val quantity : Int,
        val filterItemList : List<String>,
) : Parcelable {

    /** The item's status ("SELECTED" when chosen), under the name the filter view model reads it by. */
    val selectionState: String get() = filterItemStatus

    /** The item's value id (the one a quick filter's value ids name). */
    val id: Int get() = value

    /**
     * Reads back what writeToParcel wrote, position by position. A string read as null becomes
     * empty, so a shifted order yields wrong values rather than nulls.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            mutableListOf<String>().apply {
              // Filled in place from the list that writeStringList wrote last.
              parcel.readStringList(this)
            }
    )

    /**
     * A new field has to go in at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterItemStatus)
        parcel.writeLong(genderId)
        parcel.writeLong(productGroupId)
        parcel.writeString(customTitle)
        parcel.writeInt(value)
        parcel.writeString(instanceType)
        parcel.writeString(iconPath)
        parcel.writeLong(heightValueId)
        parcel.writeLong(sizeValueId)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(color)
        parcel.writeInt(quickFilterType)
        parcel.writeInt(iconType)
        parcel.writeInt(displayOrder)
        parcel.writeString(filterTypeValue)
        parcel.writeInt(quantity)
        parcel.writeStringList(filterItemList)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<FilterItemUiModel> {
        override fun createFromParcel(parcel: Parcel): FilterItemUiModel {
            return FilterItemUiModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
