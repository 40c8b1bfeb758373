/*
 * Maps a Gson response carrying published and waiting evaluation lists, each with its own count.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Counts are read from their own keys, not derived from the list sizes.
 */
data class EvaluationEntity(
        @SerializedName("publishedEvaluations")
        var publishedEvaluations: ArrayList<Evaluation>,
        @SerializedName("publishedEvaluationsCount")
        var publishedEvaluationsCount: Int?,
        @SerializedName("waitingForEvaluations")
        var waitingForEvaluations: ArrayList<Evaluation>,
        @SerializedName("waitingForEvaluationsCount")
        var waitingForEvaluationsCount: Int?
) : BaseEntity()
