/*
 * Keeps a description and a bold-text string, and writes both to a Parcel as two strings.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ProductReturnExchangeUiModel(
    val description: String,
    val descriptionBoldText: String,
) : Parcelable {

    /**
     * Reads description before descriptionBoldText to match writeToParcel, and null strings become
     * empty. Swapping the order on either side would exchange the two texts without any error.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(descriptionBoldText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductReturnExchangeUiModel> {
        override fun createFromParcel(parcel: Parcel): ProductReturnExchangeUiModel {
            return ProductReturnExchangeUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductReturnExchangeUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
