/*
 * Wraps one FindBodySizeUiModel as a Parcelable and adds nothing of its own to the parcel.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class FindBodySizeResponseUiModel(
    val findBodySizeUiModel: FindBodySizeUiModel,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The inner model's fields are written inline with no header, so this parcel is byte-for-byte
     * the inner model's own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        findBodySizeUiModel.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<FindBodySizeResponseUiModel>(9)
    }
}
