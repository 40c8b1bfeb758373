/*
 * Holds two optional body-size texts and serializes them under a fixed class name.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.product.data.model.product.ThirdDto")
data class ThirdDto(
    var bodySizeTitle: String? = null,
    var bodySizeContent: String? = null
)
