package recommendations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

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
    companion object {
        /** The element serializers the hand-written serializer reads by index: only optionIds (1) needs one. */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy { ListSerializer(Long.serializer()) }, null, null)
    }
}
