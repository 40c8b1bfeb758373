/*
 * Serializable holder of two percent discount text fields, both defaulting to null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class PercentDiscountInfoDto(
    val discountedRatioPrice: String? = null,
    val discountedRatioDescription: String? = null
)
