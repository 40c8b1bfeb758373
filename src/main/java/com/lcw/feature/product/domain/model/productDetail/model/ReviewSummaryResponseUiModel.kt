/*
 * Wraps a single ReviewSummaryUiModel for parceling.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelableModelCreator

data class ReviewSummaryResponseUiModel(
    val reviewSummaryUiModel: ReviewSummaryUiModel
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSummaryResponseUiModel> =
            ParcelableModelCreator<ReviewSummaryResponseUiModel>(15)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The inner model writes its fields straight into dest with no wrapper, so this parcel has
        // the same layout as the inner model written alone.
        reviewSummaryUiModel.writeToParcel(dest, flags)
    }
}
