/*
 * Wraps one SearchConfigResultUiModel as a response object and parcels only that nested result.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class SearchImageConfigResponseUiModel(
    val result: SearchConfigResultUiModel
) : Parcelable {
    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<SearchImageConfigResponseUiModel> = ProductUiModelCreator(15)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The wrapper adds no bytes of its own, so the parcel holds exactly the result's two ints:
        // longSideLength, then quality.
        result.writeToParcel(parcel, flags)
    }
}
