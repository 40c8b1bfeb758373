/*
 * Describes cargo text with an optional title and description, each null when its key is absent.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CargoDto(
    @SerialName("title") val title: String? = null,
    @SerialName("description") val description: String? = null
)
