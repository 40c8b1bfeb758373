/*
 * Rebuilds a RangeOptionUiModel from a Parcel by reading its values in a fixed order and passing
 * them to the constructor in that same order. The layout is a string, four floats, an int, a
 * string, two count-prefixed int lists, a string and an enum name. The writing side must produce
 * exactly this layout.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.FilterItemType

class RangeOptionUiModelCreator : Parcelable.Creator<FilterExpandableUiModel.RangeOptionUiModel> {

    override fun createFromParcel(parcel: Parcel): FilterExpandableUiModel.RangeOptionUiModel {
        val readString = parcel.readString()
        val readFloat = parcel.readFloat()
        val readFloat2 = parcel.readFloat()
        val readFloat3 = parcel.readFloat()
        val readFloat4 = parcel.readFloat()
        val readInt = parcel.readInt()
        val readString2 = parcel.readString()
        val readInt2 = parcel.readInt()
        // The count read just before sizes the list and bounds the loop: a count of 2 followed by
        // 5 and 9 gives [5, 9]. A negative count makes the ArrayList constructor throw.
        val arrayList = java.util.ArrayList<Int>(readInt2)
        for (i in 0 until readInt2) {
            arrayList.add(parcel.readInt())
        }
        val readInt3 = parcel.readInt()
        val arrayList2 = java.util.ArrayList<Int>(readInt3)
        for (i2 in 0 until readInt3) {
            arrayList2.add(parcel.readInt())
        }
        // The final string must be non-null and name a FilterItemType constant, or !! or valueOf
        // throws.
        return FilterExpandableUiModel.RangeOptionUiModel(
            readString,
            readFloat,
            readFloat2,
            readFloat3,
            readFloat4,
            readInt,
            readString2,
            arrayList,
            arrayList2,
            parcel.readString(),
            FilterItemType.valueOf(parcel.readString()!!),
        )
    }

    override fun newArray(i: Int): Array<out FilterExpandableUiModel.RangeOptionUiModel?> {
        return arrayOfNulls(i)
    }
}
