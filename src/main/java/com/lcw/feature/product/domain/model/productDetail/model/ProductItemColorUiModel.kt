/*
 * Describes one colour option of a product, with its name, image URL, option id and three flags,
 * and round-trips it through a Parcel. The parcel constructor reads the two strings, the long and
 * the three flags in exactly the order writeToParcel writes them.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ProductItemColorUiModel(
    val colorName: String,
    val colorImageUrl: String,
    val optionId: Long,
    val isExhausted: Boolean,
    val isSelected: Boolean,
    val isMixAsortie: Boolean,
) : Parcelable {

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorName)
        parcel.writeString(colorImageUrl)
        parcel.writeLong(optionId)
        // Each flag is written as 1 or 0 and restored as true only when the read int equals 1. The
        // order isExhausted, isSelected, isMixAsortie must therefore match on both sides, or the
        // flags trade values.
        parcel.writeInt(if (isExhausted) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isMixAsortie) 1 else 0)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductItemColorUiModel> {
            override fun createFromParcel(parcel: Parcel): ProductItemColorUiModel {
                return ProductItemColorUiModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductItemColorUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
