/*
 * Holds two int settings, longSideLength and quality, in a parcelable form written as two ints.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class SearchConfigResultUiModel(
    val longSideLength: Int,
    val quality: Int
) : Parcelable {
    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<SearchConfigResultUiModel> = ProductUiModelCreator(14)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is fixed as longSideLength then quality; because both are ints, a reader that
        // swapped them would silently exchange the two values.
        parcel.writeInt(longSideLength)
        parcel.writeInt(quality)
    }
}
