/*
 * Wraps a ProductDetailUiModel and delegates writing to it without adding bytes of its own. Its
 * Parcel form is therefore exactly the inner model's, read back through ProductModelCreator built
 * with 7.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import app.product.parcel.ProductModelCreator

data class DeeplinkProductModelDataUiModel(
    val productModel: ProductDetailUiModel,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkProductModelDataUiModel?> = ProductModelCreator(7)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        productModel.writeToParcel(dest, flags)
    }
}
