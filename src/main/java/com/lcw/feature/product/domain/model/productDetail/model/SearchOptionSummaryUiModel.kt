/*
 * Holds an option's identifiers, review count, star score, display strings and three size
 * percentages, and writes all twelve values to a Parcel in declaration order.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelableModelCreator

data class SearchOptionSummaryUiModel(
    val regionId: Long,
    val applicationId: Long,
    val totalCommentCount: Int,
    val averageStarScore: Float,
    val optionName: String,
    val optionImgUrl: String,
    val optionUrl: String,
    val id: Long,
    val sizePercentageText: String,
    val smallSizePercentage: Int,
    val exactSizePercentage: Int,
    val bigSizePercentage: Int
) : Parcelable {

    /**
     * This constructor is for callers that have no link or id. It sets optionUrl to an empty
     * string and id to -1. For example, passing regionId 1, applicationId 2 and the other eight
     * values gives a model whose writeToParcel emits an empty string and then -1 in the seventh
     * and eighth slots.
     */
    constructor(
        regionId: Long,
        applicationId: Long,
        totalCommentCount: Int,
        averageStarScore: Float,
        optionName: String,
        optionImgUrl: String,
        sizePercentageText: String,
        smallSizePercentage: Int,
        exactSizePercentage: Int,
        bigSizePercentage: Int
    ) : this(
        regionId = regionId,
        applicationId = applicationId,
        totalCommentCount = totalCommentCount,
        averageStarScore = averageStarScore,
        optionName = optionName,
        optionImgUrl = optionImgUrl,
        optionUrl = "",
        id = -1,
        sizePercentageText = sizePercentageText,
        smallSizePercentage = smallSizePercentage,
        exactSizePercentage = exactSizePercentage,
        bigSizePercentage = bigSizePercentage
    )

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchOptionSummaryUiModel> =
            ParcelableModelCreator<SearchOptionSummaryUiModel>(18)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(regionId)
        dest.writeLong(applicationId)
        dest.writeInt(totalCommentCount)
        // The score keeps Float precision, so the reader must call readFloat at exactly this
        // position.
        dest.writeFloat(averageStarScore)
        dest.writeString(optionName)
        dest.writeString(optionImgUrl)
        // optionUrl and id are written even when they hold the secondary constructor's defaults.
        dest.writeString(optionUrl)
        dest.writeLong(id)
        dest.writeString(sizePercentageText)
        dest.writeInt(smallSizePercentage)
        dest.writeInt(exactSizePercentage)
        dest.writeInt(bigSizePercentage)
    }
}
