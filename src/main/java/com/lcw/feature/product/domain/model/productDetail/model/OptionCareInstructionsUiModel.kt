/*
 * Holds one care-instruction row, an image URL and a title, and parcels both strings. Its id is
 * taken from the title, so two rows with the same title share an id.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class OptionCareInstructionsUiModel(
    val imageUrl: String,
    val title: String
) : Parcelable {
    /** The row's identity as the basket's comparator reads it: its title. */
    val id: String
        get() = title


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<OptionCareInstructionsUiModel>(12)
    }
}
