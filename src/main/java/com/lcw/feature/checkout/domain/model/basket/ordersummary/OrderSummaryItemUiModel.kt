/*
 * Describes one order summary row and moves it through a Parcel: its title, type, value, cargo
 * message and two flags, plus the detail block shown under it. The nested DetailSummaryUiModel is
 * written first with no marker. The reader must therefore rebuild it before reading any of this
 * row's own fields.
 */
package com.lcw.feature.checkout.domain.model.basket.ordersummary

import android.os.Parcel
import android.os.Parcelable

data class OrderSummaryItemUiModel(
    val detailSummary: DetailSummaryUiModel,
    val summaryTitle: String,
    val summaryType: Int,
    val summaryValue: String,
    val cargoMessage: String,
    val isGiftBoxEnabled: Boolean,
    val isSummaryActionAvailable: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        DetailSummaryUiModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        detailSummary.writeToParcel(parcel, flags)
        parcel.writeString(summaryTitle)
        parcel.writeInt(summaryType)
        parcel.writeString(summaryValue)
        parcel.writeString(cargoMessage)
        // Flags go out as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(if (isGiftBoxEnabled) 1 else 0)
        parcel.writeInt(if (isSummaryActionAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryItemUiModel> = object : Parcelable.Creator<OrderSummaryItemUiModel> {
            override fun createFromParcel(parcel: Parcel): OrderSummaryItemUiModel = OrderSummaryItemUiModel(parcel)

            override fun newArray(size: Int): Array<OrderSummaryItemUiModel?> = arrayOfNulls(size)
        }
    }
}
