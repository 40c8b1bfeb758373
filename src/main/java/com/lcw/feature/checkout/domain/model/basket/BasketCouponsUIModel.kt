/*
 * Splits a customer's coupons into those that can and cannot be applied to the basket, and writes
 * the customer id and both lists into one Parcel. Each coupon is written through its own
 * writeToParcel, so whatever reads the parcel must already know that every item is a coupon.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class BasketCouponsUIModel(
    val customerId: String,
    val applicableCoupons: List<CouponUIModel>,
    val notApplicableCoupons: List<CouponUIModel>,
) : Parcelable {
    /** No customer and no coupons. */
    constructor() : this("", emptyList(), emptyList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        // Each list is written as its size followed by the items themselves
        parcel.writeInt(applicableCoupons.size)
        // Calling writeToParcel directly, unlike writeParcelable, puts no class name before each
        // coupon; with 2 applicable coupons and 1 not applicable, the parcel holds the id, 2, two
        // coupons, 1, one coupon.
        for (coupon in applicableCoupons) {
            coupon.writeToParcel(parcel, flags)
        }
        parcel.writeInt(notApplicableCoupons.size)
        for (coupon in notApplicableCoupons) {
            coupon.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketCouponsUIModel> = ModelParcelCreator(11)
    }
}
