/*
 * Serializable price amounts for one product and for totals, each as a String and a Double,
 * original and discounted; every field defaults to null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class AmountInfoDto(
    val productPrice: String? = null,
    val productPriceValue: Double? = null,
    val discountedPrice: String? = null,
    val discountedPriceValue: Double? = null,
    val totalProductPrice: String? = null,
    val totalProductPriceValue: Double? = null,
    val totalDiscountedPrice: String? = null,
    val totalDiscountedPriceValue: Double? = null
)
