/*
 * Collects the rows, messages and amount texts of an order summary and carries them through a
 * Parcel. Rows travel as a count followed by each OrderSummaryItemUiModel inline. Each row in turn
 * writes its detail block and lines, so one writeToParcel call flattens the whole summary tree.
 * The Parcel constructor reads the same order back, and CREATOR calls it.
 */
package com.lcw.feature.checkout.domain.model.basket.ordersummary

import android.os.Parcel
import android.os.Parcelable

data class OrderSummaryUiModel(
    val orderSummaryList: ArrayList<OrderSummaryItemUiModel>,
    val orderSummaryMessages: ArrayList<String>,
    val purchaseAmountTitle: String,
    val purchaseAmountValue: String,
    val taxInfoMessage: String,
    val totalDiscountTitle: String,
    val totalDiscountValue: String,
) : Parcelable {
    /** An empty summary: no items, no messages and empty texts. */
    constructor() : this(arrayListOf(), arrayListOf(), "", "", "", "", "")

    constructor(parcel: Parcel) : this(
        ArrayList<OrderSummaryItemUiModel>().apply {
            // An empty list was written as count 0, so no rows are read here and the list stays
            // empty.
            repeat(parcel.readInt()) { add(OrderSummaryItemUiModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each item without a per-item null marker
        parcel.writeInt(orderSummaryList.size)
        orderSummaryList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(orderSummaryMessages)
        parcel.writeString(purchaseAmountTitle)
        parcel.writeString(purchaseAmountValue)
        parcel.writeString(taxInfoMessage)
        parcel.writeString(totalDiscountTitle)
        parcel.writeString(totalDiscountValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryUiModel> = object : Parcelable.Creator<OrderSummaryUiModel> {
            override fun createFromParcel(parcel: Parcel): OrderSummaryUiModel = OrderSummaryUiModel(parcel)

            override fun newArray(size: Int): Array<OrderSummaryUiModel?> = arrayOfNulls(size)
        }
    }
}
