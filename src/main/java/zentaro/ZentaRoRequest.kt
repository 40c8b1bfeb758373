/*
 * Request body with option ids, a ranker flag and an A/B test group, each null unless set.
 */
package zentaro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZentaRoRequest
internal constructor(
    @SerialName("optionIds")
    val optionIds: List<String>? = null,

    @SerialName("useRanker")
    val useRanker: Boolean? = null,

    @SerialName("abTestGroup")
    val abTestGroup: String? = null
)
