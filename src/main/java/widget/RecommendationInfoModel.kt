/*
 * Holds an optional icon URL, title and text; the URL is read from the JSON key "iconURL".
 */
package widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationInfoModel (
    @SerialName("iconURL")
    val iconUrl: String? = null,
    val title: String? = null,
    val text: String? = null,
)
