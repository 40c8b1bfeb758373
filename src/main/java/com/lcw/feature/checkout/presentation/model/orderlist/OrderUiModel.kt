/*
 * Describes one order row: a long id, seven display strings, and two lists of Parcelable items for
 * products and status messages. writeToParcel writes the id, then the strings in declaration
 * order, then each list as its size followed by its items.
 */
package com.lcw.feature.checkout.presentation.model.orderlist

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.UniversalParcelCreator

data class OrderUiModel(
    val orderId: Long,
    val orderDate: String,
    val orderNumberHeaderText: String,
    val orderNumber: String,
    val orderTotalHeaderText: String,
    val orderTotal: String,
    val orderReturnText: String,
    val orderDetailText: String,
    val orderProductList: List<Parcelable>,
    val orderStatusMessageList: List<Parcelable>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id goes first as a long, so reading it at any other width would shift every later
        // field.
        dest.writeLong(orderId)
        dest.writeString(orderDate)
        dest.writeString(orderNumberHeaderText)
        dest.writeString(orderNumber)
        dest.writeString(orderTotalHeaderText)
        dest.writeString(orderTotal)
        dest.writeString(orderReturnText)
        dest.writeString(orderDetailText)
        // Each list is written as its size followed by its items
        dest.writeInt(orderProductList.size)
        for (item in orderProductList) {
            // writeParcelable tags each item with its class, so these lists can mix Parcelable
            // types.
            dest.writeParcelable(item, flags)
        }
        dest.writeInt(orderStatusMessageList.size)
        for (item in orderStatusMessageList) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderUiModel> = UniversalParcelCreator(19)
    }
}
