/*
 * Describes one campaign with its dates, text and id. It exposes clickable and detail as read-only
 * aliases of hasProductList and campaignId, and parcels only the five stored fields.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class LormeVexInfoUiModel(
    val startDate: String,
    val endDate: String,
    val campaignDescription: String,
    val campaignId: Long,
    val hasProductList: Boolean
) : Parcelable {

    /** A campaign with a product list opens it; the campaign row's tap (SwitchInvoker kind 8) reads these names. */
    val clickable: Boolean get() = hasProductList
    /**
     * Mirrors campaignId. Computed properties are not written to the parcel; they come back from
     * the stored fields.
     */
    val detail: Long get() = campaignId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(campaignDescription)
        dest.writeLong(campaignId)
        // Stored as 1 or 0, and clickable is derived again from this value once it is read.
        dest.writeInt(if(hasProductList) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<LormeVexInfoUiModel>(13)
    }
}
