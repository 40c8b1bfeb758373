package zentaro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ZentaRoInfoResultDto
/**
 * Items stay raw JsonElement, so entries of any shape decode without one type.
 */
internal constructor(
    @SerialName("count")
    val count: Int? = null,

    @SerialName("items")
    val items: List<JsonElement>? = null,

    @SerialName("widgetTitle")
    val widgetTitle: String? = null
)
