/*
 * Holds price data as a plugin-serialized class. Every property is nullable with a null default,
 * so any key may be absent. Amounts mix types: price, firstPrice and installmentPrice are strings,
 * while the original amounts are doubles.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceDto(
    @SerialName("discountRatio") val discountRatio: String? = null,
    @SerialName("firstPrice") val firstPrice: String? = null,
    @SerialName("installmentPrice") val installmentPrice: String? = null,
    @SerialName("originalInstallmentPrice") val originalInstallmentPrice: Double? = null,
    @SerialName("originalfirstPrice") val originalfirstPrice: Double? = null,
    @SerialName("originalPrice") val originalPrice: Double? = null,
    @SerialName("regionId") val regionId: Long? = null,
    @SerialName("regionTaxId") val regionTaxId: Long? = null,
    @SerialName("taxIncluded") val taxIncluded: Boolean? = null,
    @SerialName("taxRatio") val taxRatio: String? = null,
    @SerialName("taxTypeId") val taxTypeId: Long? = null,
    @SerialName("price") val price: String? = null,
    @SerialName("firstPreviusPrice") val firstPreviusPrice: String? = null,
    @SerialName("isFppVisible") val isFppVisible: Boolean? = null,
)
