/*
 * Carries a single yes/no flag for the image-search confirmation step in a form that can travel
 * inside an Android Parcel, where it is written as one int.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class ProductSearchConfirmationByImageUiModel(
    val isConfirmation: Boolean
) : Parcelable {
    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSearchConfirmationByImageUiModel> = ProductUiModelCreator(9)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel gets no boolean here, so true is written as 1 and false as 0, and the reader must
        // map the int back.
        parcel.writeInt(if (isConfirmation) 1 else 0)
    }
}
