/*
 * Serializable holder of discount text fields, all nullable and defaulting to null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class DiscountInfoDto(
    val description: String? = null,
    val discountedPrice: String? = null,
    val discountDescription: String? = null
)
