/*
 * Pairs a care symbol's definition text with its media path; both are null when absent.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OptionCareInstructionsDto(
    @SerialName("symbolDefinition") val symbolDefinition : String? = null,
    @SerialName("mediaPath") val mediaPath : String? = null
)
