/*
 * Holds the basket's item count and writes it as a single int. ProductModelCreator built with 5
 * reads it back.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class AddToCartUiModel(
    val shoppingCartItemCount: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddToCartUiModel> = ProductModelCreator(5)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.shoppingCartItemCount)
    }
}
