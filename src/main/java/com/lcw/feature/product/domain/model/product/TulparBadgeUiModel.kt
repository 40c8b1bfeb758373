/*
 * Wraps a single icon URL string and parcels it for the ProductUiModelCreator in CREATOR.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class TulparBadgeUiModel(val iconUrl: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<TulparBadgeUiModel>(28)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This string is the only value written, so nothing else marks where the model starts or
        // ends.
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0
}
