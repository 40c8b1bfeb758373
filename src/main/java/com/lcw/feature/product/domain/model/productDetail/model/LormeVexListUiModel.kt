/*
 * Parcels a list of campaigns as a count followed by each campaign's fields, written inline.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class LormeVexListUiModel(
    val campaignList: ArrayList<LormeVexInfoUiModel>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val campaignList = this.campaignList
        // The count goes first so a reader knows how many campaign records follow; an empty list
        // writes only 0.
        dest.writeInt(campaignList.size)
        for (campaign in campaignList) {
            campaign.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<LormeVexListUiModel>(14)
    }
}
