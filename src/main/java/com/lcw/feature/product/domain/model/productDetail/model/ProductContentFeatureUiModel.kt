/*
 * Holds a product's content title, fabric text and description lines, and writes them to a Parcel
 * in that order, with CREATOR built as a ProductModelCreator with 19.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class ProductContentFeatureUiModel(
    val title: String = "",
    val productFabric: String = "",
    val descriptionList: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(productFabric)
        // The defaults mean an instance built with no arguments parcels as two empty strings and
        // an empty list.
        dest.writeStringList(descriptionList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductContentFeatureUiModel> =
            ProductModelCreator<ProductContentFeatureUiModel>(19)
    }

}
