/*
 * Wraps a list of ProductItemUiModel for parceling. Each element is written inline by its own
 * writeToParcel.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelableModelCreator
import com.lcw.feature.product.domain.model.product.ProductItemUiModel

data class SimilarProductsResponseUiModel(
    val productList: List<ProductItemUiModel>
) : Parcelable {

    /**
     * The no-argument constructor gives an empty productList.
     */
    constructor() : this(emptyList())

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarProductsResponseUiModel> =
            ParcelableModelCreator<SimilarProductsResponseUiModel>(19)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = org.bouncycastle.jcajce.provider.digest.a.s(productList, dest)
        // Elements are written without a class name, so the reader must know they are
        // ProductItemUiModel.
        while (iterator.hasNext()) {
            (iterator.next() as ProductItemUiModel).writeToParcel(dest, flags)
        }
    }
}
