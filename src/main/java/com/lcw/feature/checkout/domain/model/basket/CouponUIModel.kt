/*
 * Describes one coupon by its code, end date, offer text and alert message, with three flags for
 * auto-apply, applied and applicable, and writes it into a Parcel.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class CouponUIModel(
    val title: String,
    val couponCode: String,
    val endDate: String,
    val offerText: String,
    val isAutoApply: Boolean,

    val isApplied: Boolean,

    val alertMessage: String,

    val isApplicable: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(title)
        parcel.writeString(couponCode)
        parcel.writeString(endDate)
        parcel.writeString(offerText)
        // Each flag goes out as the int 1 or 0, and alertMessage sits between the second and third
        // flag, so the reader must turn the ints back into booleans at these exact positions.
        parcel.writeInt(if (isAutoApply) 1 else 0)
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeString(alertMessage)
        parcel.writeInt(if (isApplicable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponUIModel> = ModelParcelCreator(14)
    }
}
