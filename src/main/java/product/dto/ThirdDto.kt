/*
 * Holds optional body-size title and content text; an absent key decodes as null.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThirdDto(
    @SerialName("bodySizeTitle") val bodySizeTitle: String? = null,
    @SerialName("bodySizeContent") val bodySizeContent: String? = null
)
