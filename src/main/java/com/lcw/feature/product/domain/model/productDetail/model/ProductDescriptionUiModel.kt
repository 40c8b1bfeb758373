/*
 * Holds a product's code, description text, read-more flag and mannequin details, and writes them
 * to a Parcel in that order. The nested mannequin model writes itself in place, and CREATOR is a
 * ProductModelCreator built with 22.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

//urunaciklamasi
data class ProductDescriptionUiModel(
    val productCode: String,
    val productDescription: String,
    val isProductDescReadMore: Boolean,
    val productMannequin: ProductMannequinUiModel
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productCode)
        dest.writeString(productDescription)
        // The flag is stored as 1 for true and 0 for false.
        dest.writeInt(if (isProductDescReadMore) 1 else 0)
        // The mannequin's fields go last in the parcel with no marker ahead of them.
        productMannequin.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDescriptionUiModel> =
            ProductModelCreator<ProductDescriptionUiModel>(22)
    }
}
