/*
 * Serializable pairing of an optional product list with an optional option ID.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class CombineOutFitDto(
    val products: List<ProductDto>? = null,
    val optionId: Long? = null
)
