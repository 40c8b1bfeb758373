/*
 * Wraps one PelsaBexUiModel and passes Parcel writing straight to it, adding nothing of its own,
 * so its Parcel layout matches the wrapped model's exactly.
 */
package com.lcw.feature.checkout.domain.model.basket.wishlist

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.ParcelableModelCreator

data class PelsaBexResponseUiModel(
    val pelsaBex: PelsaBexUiModel
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelsaBexResponseUiModel> =
            ParcelableModelCreator(23)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pelsaBex.writeToParcel(dest, flags)
    }
}
