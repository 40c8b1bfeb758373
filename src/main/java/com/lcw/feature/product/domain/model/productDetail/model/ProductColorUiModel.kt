/*
 * Holds the color section of a product detail and flattens it into a Parcel by hand. Fields go out
 * in declaration order: the color list as its size followed by each entry, and the flag as an Int.
 * Reading back goes through CREATOR, which is a ProductModelCreator built with 17.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class ProductColorUiModel(
    val title: String,
    val count: Int,
    val colorList: List<ProductItemColorUiModel>,
    val selectedColorName: String,
    val isMixAssorted: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(count)
        // list size first, then each color written in place
        dest.writeInt(colorList.size)
        for (color in colorList) {
            // Each color writes its fields straight into the same parcel with no per-item marker,
            // so a reader has to consume exactly colorList.size colors before reading
            // selectedColorName.
            color.writeToParcel(dest, flags)
        }
        dest.writeString(selectedColorName)
        // True is stored as 1 and false as 0; a reader must map the Int back the same way.
        dest.writeInt(if (isMixAssorted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductColorUiModel> =
            ProductModelCreator<ProductColorUiModel>(17)
    }
}
