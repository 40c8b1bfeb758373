/*
 * Wraps a list of coupons together with a separately stored empty-list flag, and parcels both. The
 * flag is taken as given and never derived from couponList. Constructed with no arguments, the
 * defaults give an empty list and false.
 */
package com.lcw.feature.checkout.domain.model.discounts

import android.os.Parcel
import android.os.Parcelable

class MyDiscountsUiModel(
    val couponList: List<CouponUiModel> = emptyList(),
    val isEmptyDiscountList: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is MyDiscountsUiModel -> return false
            else -> {
                return this.couponList == other.couponList
                        && this.isEmptyDiscountList == other.isEmptyDiscountList
            }
        }
    }

    override fun hashCode(): Int {
        var result = couponList.hashCode()
        result = 31 * result + isEmptyDiscountList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyDiscountsUiModel(couponList=$couponList, isEmptyDiscountList=$isEmptyDiscountList)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The list is written as its size followed by each item.
            writeInt(couponList.size)
            // Each coupon is written inline with no type marker. createFromParcel must therefore
            // read them back with CouponUiModel.CREATOR before it reads the flag.
            couponList.forEach { it.writeToParcel(dest, flags) }
            writeInt(if (isEmptyDiscountList) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyDiscountsUiModel> = object : Parcelable.Creator<MyDiscountsUiModel> {
            override fun createFromParcel(parcel: Parcel): MyDiscountsUiModel = parcel.run {
                MyDiscountsUiModel(
                    ArrayList<CouponUiModel>().apply {
                        // A count of zero leaves the list empty, and a negative count also adds
                        // nothing because repeat runs no iterations. The list is built before
                        // readInt() reads the flag, because arguments are evaluated left to right.
                        repeat(parcel.readInt()) { add(CouponUiModel.CREATOR.createFromParcel(parcel)) }
                    },
                    readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<MyDiscountsUiModel?> = arrayOfNulls(size)
        }
    }
}
