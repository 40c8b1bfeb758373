/*
 * Holds one option's comment count, average star score and image URL as Gson reads them; the JSON
 * key "id" fills optionId.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName

class CommentSummaryData(
    @SerializedName("id") var optionId: Int?,
    @SerializedName("totalCommentCount") var totalCommentCount: Int?,
    @SerializedName("avgStarScoreAsDouble") var averageStarScore: Float?,
    @SerializedName("optionImgUrl") var optionImgUrl: String?
)
