/*
 * Carries one size option through a Parcel, with its stock counts, display texts and selection
 * flag, and nests further size entries in heights. A Parcel holds no field names, so writeToParcel
 * and CREATOR.createFromParcel must visit the fields in the same order. Adding or moving a field
 * means changing both in step. Nested heights are written inline, so a whole tree goes depth-first
 * into one Parcel, and createFromParcel calls itself to read it back.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable

data class SizeUiModel(
    val displayOrder: Int,
    val heights: ArrayList<SizeUiModel>,
    val isExist: Boolean,
    val productId: Long,
    val sizeId: Long,
    val stock: Int,
    val totalStock: Int,
    val urunId: Long,
    val value: String,
    val heightValue: String,
    val pomValue: String,
    val isSizeSelected: Boolean,
) : Parcelable {

    //region Framework/System methods
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
        // Size first, then each item without a per-item null marker
        parcel.writeInt(heights.size)
        // Each nested entry writes its full field sequence here, including its own heights count.
        // For example, a size with two heights that have no heights of their own emits 2, then two
        // complete records, each carrying a heights count of 0.
        heights.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isExist) 1 else 0)
        parcel.writeLong(productId)
        parcel.writeLong(sizeId)
        parcel.writeInt(stock)
        parcel.writeInt(totalStock)
        parcel.writeLong(urunId)
        parcel.writeString(value)
        parcel.writeString(heightValue)
        parcel.writeString(pomValue)
        parcel.writeInt(if (isSizeSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SizeUiModel> = object : Parcelable.Creator<SizeUiModel> {
            override fun createFromParcel(parcel: Parcel): SizeUiModel =
                SizeUiModel(
                    parcel.readInt(),
                    ArrayList<SizeUiModel>().apply {
                        repeat(parcel.readInt()) { add(createFromParcel(parcel)) }
                    },
                    parcel.readInt() == 1,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() == 1
                )

            override fun newArray(size: Int): Array<SizeUiModel?> = arrayOfNulls(size)
        }
    }
    //endregion
}
