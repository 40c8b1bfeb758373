/*
 * Wraps an UploadImageSearchProductResultUiModel and parcels it for the ProductUiModelCreator in
 * CREATOR.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class UploadImageSearchProductResponseUiModel(val result: UploadImageSearchProductResultUiModel) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<UploadImageSearchProductResponseUiModel>(29)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The result writes its fields straight into this parcel with no null flag or type marker,
        // so the reader must rebuild the result inline from the same position.
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
