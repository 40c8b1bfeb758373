/*
 * Holds a comment summary response that splits evaluations into published ones and ones still
 * waiting, each with its own count; all four default to null, so missing JSON keys stay null.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.Evaluation

data class CommentSummaryEntity(
    @SerializedName("publishedEvaluations") val publishedEvaluations: List<Evaluation>? = null,
    @SerializedName("publishedEvaluationsCount") val publishedEvaluationsCount: Long? = null,
    @SerializedName("waitingForEvaluations") val waitingForEvaluations: List<Evaluation>? = null,
    @SerializedName("waitingForEvaluationsCount") val waitingForEvaluationsCount: Long? = null
    ) : BaseEntity()
