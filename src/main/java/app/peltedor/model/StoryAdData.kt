package app.peltedor.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The ad settings of the stories' data: where ads go among the groups (from the [startPosition]th
 * after the opened group, every [interval] groups, at most [maxCount]) and the ad story's layers
 * ([text], each a layer's JSON whose `@{ad_...}` placeholders the ad fills).
 */
@Serializable
data class StoryAdData(
    val startPosition: Int? = null,
    val maxCount: Int? = null,
    val interval: Int? = null,
    val text: List<JsonElement>? = null,
)
