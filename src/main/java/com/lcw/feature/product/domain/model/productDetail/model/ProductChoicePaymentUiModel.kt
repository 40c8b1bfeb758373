/*
 * Pairs an int image value with a title and parcels them as an int, then a string.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class ProductChoicePaymentUiModel(
    val image: Int,
    val title: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The image is written as a raw int, so the reader must take an int before the title
        // string.
        dest.writeInt(image)
        dest.writeString(title)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<ProductChoicePaymentUiModel>(15)
    }
}
