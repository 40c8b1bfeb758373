/*
 * Pairs a product detail model with deeplink product data and parcels the two back to back.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import app.product.parcel.ProductModelCreator

data class ModelOptionResponseUiModel(
    val productDetailUiModel: ProductDetailUiModel,
    val deeplinkProductModelData: DeeplinkProductModelDataUiModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Neither child is length-prefixed, so the detail must be written first and read first,
        // and its size decides where the deeplink data starts.
        productDetailUiModel.writeToParcel(dest, flags)
        deeplinkProductModelData.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<ModelOptionResponseUiModel>(11)
    }
}
