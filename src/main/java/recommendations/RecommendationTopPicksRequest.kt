package recommendations

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only what applies.
 */
@Serializable
data class RecommendationTopPicksRequest(
    val sortType: Int? = null,
    val optionIds: List<Long>? = null,
    val useRanker: Boolean? = null,
    val abTestGroup: String? = null
) {
    companion object
}
