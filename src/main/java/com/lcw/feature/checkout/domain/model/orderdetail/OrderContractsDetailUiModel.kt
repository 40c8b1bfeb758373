/*
 * Groups a header title with a list of contract items for the Parcel round trip. Encoding and
 * decoding of each item is delegated to OrderContractsItemUiModel's writeToParcel and CREATOR, and
 * the items are placed one after another with nothing between them, so that writer and reader must
 * consume exactly the same fields.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class OrderContractsDetailUiModel(
    val headerTitle: String,
    val items: List<OrderContractsItemUiModel>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderContractsDetailUiModel> = object : Parcelable.Creator<OrderContractsDetailUiModel> {
            override fun createFromParcel(parcel: Parcel): OrderContractsDetailUiModel = OrderContractsDetailUiModel(
                headerTitle = parcel.readString() ?: "",
                items = mutableListOf<OrderContractsItemUiModel>().apply {
                    // The count read here decides how many items are decoded. An empty list was
                    // written as 0, so no item is read and the list stays empty.
                    repeat(parcel.readInt()) {
                        add(OrderContractsItemUiModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<OrderContractsDetailUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerTitle)
        // The list is written as its size followed by each item
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }
}
