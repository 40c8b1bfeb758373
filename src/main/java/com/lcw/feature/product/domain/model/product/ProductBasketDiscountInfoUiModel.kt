/*
 * Holds three basket discount strings (a description, the discounted price and a discount
 * description) and parcels them in that order. createFromParcel reads them back in the same order
 * and turns any null into an empty string. equals and hashCode cover exactly those three strings.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

class ProductBasketDiscountInfoUiModel(
    val description: String,
    val discountedPrice: String,
    val discountDescription: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductBasketDiscountInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): ProductBasketDiscountInfoUiModel? {
            return parcel.run {
                // Arguments map by position: the first read becomes description, the second
                // discountedPrice and the third discountDescription.
                ProductBasketDiscountInfoUiModel(
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: ""
                )
            }
        }

        override fun newArray(size: Int): Array<ProductBasketDiscountInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must stay description, discountedPrice, discountDescription so that the
        // reader's positional arguments line up.
        dest.apply {
            writeString(description)
            writeString(discountedPrice)
            writeString(discountDescription)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so null or another type is unequal before the smart cast.
        if (javaClass != other?.javaClass) return false

        other as ProductBasketDiscountInfoUiModel

        if (description != other.description) return false
        if (discountedPrice != other.discountedPrice) return false
        if (discountDescription != other.discountDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 * (31 * hash(description) + hash(discountedPrice)) +
        // hash(discountDescription).
        var result = description.hashCode()
        result = 31 * result + discountedPrice.hashCode()
        result = 31 * result + discountDescription.hashCode()
        return result
    }

    override fun toString() =
        "ProductBasketDiscountInfoUiModel(" +
                "description=$description, " +
                "discountedPrice=$discountedPrice, " +
                "discountDescription=$discountDescription" +
                ")"
}
