/*
 * Gson-mapped summary of one search option: region and application ids, comment count, star score,
 * name, image and link URLs.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchOptionSummary(
    @SerializedName("regionId") val regionId: Int?,
    @SerializedName("applicationId") val applicationId: Int?,
    @SerializedName("totalCommentCount") val totalCommentCount: Int?,
    @SerializedName("avgStarScoreAsDouble") val averageStarScore: Float?,
    @SerializedName("optionName") val optionName: String?,
    @SerializedName("optionImgUrl") val optionImgUrl: String?,
    @SerializedName("optionUrl") val optionUrl: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("suggest") val suggest: Any?,
    @SerializedName("searchingArea") val searchingArea: Any?,
    @SerializedName("score") val score: Any?,
)
