/*
 * Holds four nullable fields, each defaulting to null, encoded by the plugin-generated serializer.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class PinSearchOptionSummaryDto(
    val avgScoreAsDouble: Double? = null,
    val totalCommentCount: Int? = null,
    val avgScore: Double? = null,
    val optionId: Long? = null,
)
