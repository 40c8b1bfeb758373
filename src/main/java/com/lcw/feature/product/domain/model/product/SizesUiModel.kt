/*
 * Holds one size option (label, order, id, data flag) as a Parcelable, with a no-argument
 * constructor that gives "", -1, -1 and false.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class SizesUiModel(
    val value: String,
    val displayOrder: Int,
    val id: Long,
    val hasData: Boolean
) : Parcelable {
    
    constructor() : this("", -1, -1, false)
    
    /**
     * Named arguments let the reads follow the parcel order id, displayOrder, value, hasData,
     * which differs from the primary constructor's order but matches writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        displayOrder = parcel.readInt(),
        value = parcel.readString()!!,
        hasData = parcel.readInt() != 0
    )
    
    // hashCode and toString take the fields in the order id, displayOrder, value, hasData
    override fun hashCode(): Int {
        // A 31-multiplier hash over the same four fields the generated equals compares; for id 1,
        // displayOrder 2, value "S" and hasData false it runs 1, then 33, then 1106, then 35523.
        var result = id.hashCode()
        result = result * 31 + displayOrder.hashCode()
        result = result * 31 + value.hashCode()
        return result * 31 + hasData.hashCode()
    }
    
    override fun toString(): String =
        "SizesUiModel(id=$id, displayOrder=$displayOrder, value=$value, hasData=$hasData)"
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(displayOrder)
        parcel.writeString(value)
        parcel.writeInt(if (hasData) 1 else 0)
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<SizesUiModel> {
        override fun createFromParcel(parcel: Parcel): SizesUiModel = SizesUiModel(parcel)
        override fun newArray(size: Int): Array<SizesUiModel?> = arrayOfNulls(size)
    }
}
