/*
 * Serializable element of priteRixTypes holding price as Double and as String, plus a status flag.
 */
package app.giftcard.buy

import kotlinx.serialization.Serializable

@Serializable
@Suppress("PropertyName")
data class PriteRixTypeDTO(
    val price: Double? = null,
    val priceStr: String? = null,
    val status: Boolean? = null
)
