package product.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of keys decodes.
 */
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
) {
    /** The price fields under the names the collection mapper reads them by. */
    val amountText: String? get() = productPrice
    val amount: Double? get() = productPriceValue
    val discountedAmountText: String? get() = discountedPrice
    val discountedAmount: Double? get() = discountedPriceValue
}
