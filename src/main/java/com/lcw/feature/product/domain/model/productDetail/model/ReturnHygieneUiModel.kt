/*
 * Holds a return-policy text, a returnable flag and a return period, and writes them to a Parcel;
 * reading back is left to the CREATOR built by ParcelableModelCreator.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelableModelCreator

data class ReturnHygieneUiModel(
    val returnHygieneText: String,
    val isReturnable: Boolean,
    val returnPeriod: Int
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnHygieneUiModel> =
            ParcelableModelCreator<ReturnHygieneUiModel>(14)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(returnHygieneText)
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isReturnable) 1 else 0)
        dest.writeInt(returnPeriod)
    }
}
