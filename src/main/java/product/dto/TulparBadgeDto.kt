/*
 * Holds one nullable iconUrl string that decodes to null when absent.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TulparBadgeDto(
    @SerialName("iconUrl")
    val iconUrl: String? = null,
)
