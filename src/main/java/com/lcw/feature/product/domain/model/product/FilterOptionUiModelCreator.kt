/*
 * Rebuilds a FilterExpandableUiModel.OptionUiModel from a Parcel by reading fourteen fields in a
 * fixed sequence and passing them to the constructor. The sequence must mirror the writer's, or
 * every later read picks up the wrong bytes.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.FilterItemType
import app.parcel.FilterSelection

/**
 * Parcelable Creator for OptionUiModel
 */
class FilterOptionUiModelCreator : Parcelable.Creator<FilterExpandableUiModel.OptionUiModel> {
    override fun createFromParcel(parcel: Parcel) = run {
        // Only uuid and the two enum names are forced non-null; the other strings may come back
        // null.
        val uuid = parcel.readString()!!
        val parentId = parcel.readString()
        val isVisible = parcel.readInt() != 0
        val count = parcel.readInt()
        val sortOrder = parcel.readInt()
        val attributeName = parcel.readString()
        // attributeId is an int while attributeValueId just after it is a string, so swapping
        // these two reads would misalign everything that follows.
        val attributeId = parcel.readInt()
        val attributeValue = parcel.readString()
        val attributeValueId = parcel.readString()
        val filterId = parcel.readString()
        // Both enums are stored by name, and a name that no constant matches makes valueOf throw
        // IllegalArgumentException.
        val filterSelection = FilterSelection.valueOf(parcel.readString()!!)
        val isDefault = parcel.readInt() != 0
        val productQuantityText = parcel.readString()
        val filterItemType = FilterItemType.valueOf(parcel.readString()!!)
        FilterExpandableUiModel.OptionUiModel(
            uuid = uuid,
            parentId = parentId,
            isVisible = isVisible,
            count = count,
            sortOrder = sortOrder,
            attributeName = attributeName,
            attributeId = attributeId,
            attributeValue = attributeValue,
            attributeValueId = attributeValueId,
            filterId = filterId,
            filterSelection = filterSelection,
            isDefault = isDefault,
            productQuantityText = productQuantityText,
            filterItemType = filterItemType
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<FilterExpandableUiModel.OptionUiModel>(size)
}
