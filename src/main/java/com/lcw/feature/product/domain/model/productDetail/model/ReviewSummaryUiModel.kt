/*
 * Holds one review summary record of twelve fields and writes them to a Parcel in declaration
 * order. Reading back is left to the CREATOR from ParcelableModelCreator, so that reader depends
 * on this exact order.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelableModelCreator

data class ReviewSummaryUiModel(
    val id: String,
    val dateTime: String,
    val mediaList: List<String>,
    val optionId: Long,
    val operatorId: Long,
    val modelCode: String,
    val colorCode: String,
    val updateDate: String,
    val summary: String,
    val isApproved: Int,
    val cancellationReason: String,
    val specialCode: String
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSummaryUiModel> =
            ParcelableModelCreator<ReviewSummaryUiModel>(16)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(dateTime)
        // writeStringList records the list length before the strings themselves.
        dest.writeStringList(mediaList)
        dest.writeLong(optionId)
        dest.writeLong(operatorId)
        dest.writeString(modelCode)
        dest.writeString(colorCode)
        dest.writeString(updateDate)
        dest.writeString(summary)
        // isApproved is an Int rather than a Boolean, so its value is written as it is and is not
        // reduced to 1 or 0.
        dest.writeInt(isApproved)
        dest.writeString(cancellationReason)
        dest.writeString(specialCode)
    }
}
