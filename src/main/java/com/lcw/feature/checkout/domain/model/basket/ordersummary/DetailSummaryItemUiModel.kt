/*
 * Holds one title-and-value line of an order summary detail and moves it through a Parcel. The
 * Parcel constructor reads the two strings in the order writeToParcel writes them, title then
 * value, and CREATOR simply calls it. Swapping either order would swap the two texts.
 */
package com.lcw.feature.checkout.domain.model.basket.ordersummary

import android.os.Parcel
import android.os.Parcelable

data class DetailSummaryItemUiModel(
    val detailTitle: String,
    val detailValue: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailTitle)
        parcel.writeString(detailValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailSummaryItemUiModel> = object : Parcelable.Creator<DetailSummaryItemUiModel> {
            override fun createFromParcel(parcel: Parcel): DetailSummaryItemUiModel = DetailSummaryItemUiModel(parcel)

            override fun newArray(size: Int): Array<DetailSummaryItemUiModel?> = arrayOfNulls(size)
        }
    }
}
