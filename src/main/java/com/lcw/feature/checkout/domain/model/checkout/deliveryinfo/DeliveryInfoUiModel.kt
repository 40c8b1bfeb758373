/*
 * Describes one delivery group: date text, tint flag, products, seller text and title, plus a
 * content description and a seller visibility flag that default to empty and true. Parceling
 * writes the products as a count followed by each product's own record, with the scalar fields
 * around them, and the Parcel constructor reads everything back in exactly that order.
 */
package com.lcw.feature.checkout.domain.model.checkout.deliveryinfo

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class DeliveryInfoUiModel(
    val dateInfo: String,
    val isTinted: Boolean,
    val productList: ArrayList<DeliveryInfoProductUiModel>,
    val sellerInfo: String,
    val title: String,
    val contentDescription: String = "",
    val isSellerInfoVisible: Boolean = true,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        ArrayList<DeliveryInfoProductUiModel>().apply {
            // The product count comes first and then that many product records; a count of 0 gives
            // an empty list.
            repeat(parcel.readInt()) { add(DeliveryInfoProductUiModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateInfo)
        parcel.writeInt(if (isTinted) 1 else 0)
        parcel.writeInt(productList.size)
        for (product in productList) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeString(sellerInfo)
        parcel.writeString(title)
        parcel.writeString(contentDescription)
        // The defaulted fields are still written, so a false visibility flag survives the round
        // trip instead of falling back to true.
        parcel.writeInt(if (isSellerInfoVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoUiModel {
            return DeliveryInfoUiModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
