/*
 * Holds an optional discounted price, its description and its display flag.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class BadgeDto(
    val discountedPrice: String? = null,
    val discountedDescription: String? = null,
    val showDiscountedPrice: Boolean? = null
)
