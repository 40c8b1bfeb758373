/*
 * Wraps one SearchProductByImageUiModel as a response object so it can be sent in a Parcel.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class SearchProductByImageResponseUiModel(
    val result: SearchProductByImageUiModel
) : Parcelable {
    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<SearchProductByImageResponseUiModel> = ProductUiModelCreator(16)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole write is delegated to the nested result with no field or marker of the
        // wrapper's own, so the wrapper's parcel layout is the result's layout.
        result.writeToParcel(parcel, flags)
    }
}
