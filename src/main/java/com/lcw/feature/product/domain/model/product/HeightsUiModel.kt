/*
 * Holds a height's id, display order and whether it has data, parcelled as a long, an int and an
 * int flag.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class HeightsUiModel(
        val id: Long,
        val displayOrder: Int,
        val hasData : Boolean,
) : Parcelable {

    /**
     * Reads in the writer's order, and hasData is true only when the stored int is 1.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt() == 1
    )

    /**
     * The order here must match the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(displayOrder)
        parcel.writeInt(if (hasData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeightsUiModel> {
        override fun createFromParcel(parcel: Parcel): HeightsUiModel {
            return HeightsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<HeightsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
