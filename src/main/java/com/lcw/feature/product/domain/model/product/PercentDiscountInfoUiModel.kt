/*
 * Holds a discounted ratio price and its description as display strings and passes them through a
 * Parcel in declaration order. createFromParcel reads the two strings back in that same order.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * Both properties default to empty, so PercentDiscountInfoUiModel() is the empty value that
 * OptionUiModel's placeholder uses.
 */
class PercentDiscountInfoUiModel(
    val discountedRatioPrice: String = "",
    val discountedRatioDescription: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PercentDiscountInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): PercentDiscountInfoUiModel {
            // A null string in the parcel comes back as empty, so an empty value and a null value
            // read back the same way.
            return parcel.run {
                PercentDiscountInfoUiModel(
                    readString() ?: "",
                    readString() ?: ""
                )
            }
        }

        override fun newArray(size: Int): Array<PercentDiscountInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(discountedRatioPrice)
            writeString(discountedRatioDescription)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so null or another type is unequal before the smart cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as PercentDiscountInfoUiModel

        if (discountedRatioPrice != other.discountedRatioPrice) return false
        if (discountedRatioDescription != other.discountedRatioDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 * hash(discountedRatioPrice) + hash(discountedRatioDescription),
        // matching the two fields that equals compares.
        var result = discountedRatioPrice.hashCode()
        result = 31 * result + discountedRatioDescription.hashCode()
        return result
    }

    override fun toString() =
        "PercentDiscountInfoUiModel(" +
                "discountedRatioPrice=$discountedRatioPrice, " +
                "discountedRatioDescription=$discountedRatioDescription" +
                ")"
}
