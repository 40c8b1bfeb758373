/*
 * Holds regular and discounted price, each as display text and a number, read from PascalCase JSON
 * keys; any absent key leaves null.
 */
package recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AmountInfo(
    @SerialName("ProductPrice")
    val productPrice: String? = null,
    @SerialName("ProductPriceValue")
    val productPriceValue: Double? = null,
    @SerialName("DiscountedPrice")
    val discountedPrice: String? = null,
    @SerialName("DiscountedPriceValue")
    val discountedPriceValue: Double? = null
)
