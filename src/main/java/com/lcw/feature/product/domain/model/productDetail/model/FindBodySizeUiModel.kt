/*
 * Holds three body-size result strings and writes them to a Parcel as three consecutive strings,
 * in declaration order.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class FindBodySizeUiModel(
    val bodySizeResult1: String,
    val bodySizeResult2: String,
    val bodySizeResult3: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Strings carry no field names, so reordering these writes would swap the results on the
     * reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bodySizeResult1)
        dest.writeString(bodySizeResult2)
        dest.writeString(bodySizeResult3)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<FindBodySizeUiModel>(10)
    }
}
