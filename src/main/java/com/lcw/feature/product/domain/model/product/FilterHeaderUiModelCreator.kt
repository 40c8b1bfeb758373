/*
 * Rebuilds a FilterExpandableUiModel.HeaderUiModel from a Parcel by reading its twelve fields in
 * turn and passing them to the constructor. Parcel values carry no names, so this read sequence
 * must match the writer's field for field and type for type.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.FilterItemType

/**
 * Parcelable Creator for HeaderUiModel
 */
class FilterHeaderUiModelCreator : Parcelable.Creator<FilterExpandableUiModel.HeaderUiModel> {
    override fun createFromParcel(parcel: Parcel) = run {
            // A null uuid stops here with a NullPointerException instead of yielding a header
            // without one.
            val uuid = parcel.readString()!!
            // Booleans travel as ints and any non-zero value reads as true, so 1 and 2 both give
            // true.
            val isVisible = parcel.readInt() != 0
            val isEnable = parcel.readInt() != 0
            val parentId = parcel.readString()
            val title = parcel.readString()
            val filterId = parcel.readString()
            val sortOrder = parcel.readInt()
            val mobileTitle = parcel.readString()
            val isSearchable = parcel.readInt() != 0
            val canNotExpandable = parcel.readInt() != 0
            val imageUrl = parcel.readString()
            // The enum is stored by name; a null name throws NullPointerException and an unknown
            // one makes valueOf throw IllegalArgumentException.
            val filterItemType = FilterItemType.valueOf(parcel.readString()!!)
            FilterExpandableUiModel.HeaderUiModel(
                uuid = uuid,
                isVisible = isVisible,
                isEnable = isEnable,
                parentId = parentId,
                title = title,
                filterId = filterId,
                sortOrder = sortOrder,
                mobileTitle = mobileTitle,
                isSearchable = isSearchable,
                canNotExpandable = canNotExpandable,
                imageUrl = imageUrl,
                filterItemType = filterItemType
            )
        }

    override fun newArray(size: Int) = arrayOfNulls<FilterExpandableUiModel.HeaderUiModel>(size)
}
