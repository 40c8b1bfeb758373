/*
 * Describes one sorting or quick-filter choice, with its labels, icon, type codes, count, selected
 * flag and filter item strings. It moves as a Parcelable whose constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class SortingOptionUiModel(
    val key: String,
    val value: String,
    val selectedMessage: String,
    val id: Long,
    val title: String,
    val icon: String,
    val color: String,
    val quickFilterType: Int,
    val iconType: Int,
    val displayOrder: Int,
    val filterTypeValue: String,
    val quantity: Int,
    val selected: Boolean,
    val filterItemList: ArrayList<String>
) : Parcelable {
    
    /**
     * Reads are positional: the fourth value is the Long id and the last is the string list, so
     * adding a field on one side only shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(selectedMessage)
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(color)
        parcel.writeInt(quickFilterType)
        parcel.writeInt(iconType)
        parcel.writeInt(displayOrder)
        parcel.writeString(filterTypeValue)
        parcel.writeInt(quantity)
        parcel.writeInt(if (selected) 1 else 0)
        // writeStringList pairs with createStringArrayList in the reader; filterItemList is
        // non-null, so the !! there does not fail for data written here.
        parcel.writeStringList(filterItemList)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<SortingOptionUiModel> {
        override fun createFromParcel(parcel: Parcel): SortingOptionUiModel = SortingOptionUiModel(parcel)
        override fun newArray(size: Int): Array<SortingOptionUiModel?> = arrayOfNulls(size)
    }
}
