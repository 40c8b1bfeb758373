/*
 * Pairs a description text with an image string and writes both to a Parcel as two strings. The
 * parcel constructor reads them back in the same order.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ProductInfoUiModel(
    val descriptionText: String,
    val image: String,
) : Parcelable {

    /**
     * A null string read from the parcel becomes empty, so both fields are always non-null after
     * unparceling, and their order must match writeToParcel.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionText)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductInfoUiModel> {
            override fun createFromParcel(parcel: Parcel): ProductInfoUiModel {
                return ProductInfoUiModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductInfoUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
