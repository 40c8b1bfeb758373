/*
 * Carries a body size title and content string and writes both to a Parcel for the
 * ProductUiModelCreator in CREATOR.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class ThirdUiModel(
    val bodySizeTitle: String,
    val bodySizeContent: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<ThirdUiModel>(27)
    }

    /**
     * Title goes first, then content, and the reader must keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bodySizeTitle)
        parcel.writeString(bodySizeContent)
    }

    override fun describeContents(): Int = 0
}
