/*
 * Groups a background colour string with the detail lines it frames, so they can pass through a
 * Parcel. The list goes out as a count followed by each DetailSummaryItemUiModel written inline.
 * The Parcel constructor rebuilds it through DetailSummaryItemUiModel.CREATOR in the same order.
 */
package com.lcw.feature.checkout.domain.model.basket.ordersummary

import android.os.Parcel
import android.os.Parcelable

data class DetailSummaryUiModel(
    val detailBackgroundColor: String,
    val detailSummaryList: ArrayList<DetailSummaryItemUiModel>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<DetailSummaryItemUiModel>().apply {
            // A count of 0 leaves the list empty, and each pass consumes exactly the two strings
            // that one item wrote.
            repeat(parcel.readInt()) { add(DetailSummaryItemUiModel.CREATOR.createFromParcel(parcel)) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailBackgroundColor)
        // Size first, then each item without a per-item null marker
        parcel.writeInt(detailSummaryList.size)
        detailSummaryList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailSummaryUiModel> = object : Parcelable.Creator<DetailSummaryUiModel> {
            override fun createFromParcel(parcel: Parcel): DetailSummaryUiModel = DetailSummaryUiModel(parcel)

            override fun newArray(size: Int): Array<DetailSummaryUiModel?> = arrayOfNulls(size)
        }
    }
}
