/*
 * Carries three text fields about a discount: a description, the discounted price as a String, and
 * a discount description. It is a parcelable value with field-by-field equality.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class DiscountInfoUiModel(
    val description: String,
    val discountedPrice: String,
    val discountDescription : String
):Parcelable {
    /**
     * Placeholder form that sets all three strings to empty values.
     */
    constructor() : this("", "", "")
    override fun describeContents() = 0

    /**
     * All three values are Strings, so a reader that mixes up their order gets no type error, only
     * swapped text. Keep the order description, discountedPrice, discountDescription.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(discountedPrice)
        parcel.writeString(discountDescription)
    }

    companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<DiscountInfoUiModel> = ProductParcelCreator(15)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DiscountInfoUiModel) return false

        if (description != other.description) return false
        if (discountedPrice != other.discountedPrice) return false
        if (discountDescription != other.discountDescription) return false
        return true
    }

    /**
     * Each string hash joins through the multiply-by-31 scheme, for example hashes 1, 2 and 3 give
     * 31*(31*1+2)+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + discountedPrice.hashCode()
        result = 31 * result + discountDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("DiscountInfoUiModel(")
            append("description=${this@DiscountInfoUiModel.description}, ")
            append("discountedPrice=${this@DiscountInfoUiModel.discountedPrice}, ")
            append("discountDescription=${this@DiscountInfoUiModel.discountDescription}")
            append(")")
        }
    }
}
