package comments

import java.io.Serializable

/** A product option's review summary: its average score and the number of ratings. */
data class CommentSummary(
    val optionId: Int?,
    val avgScore: Float?,
    val totalRateCount: Int?,
) : Serializable
