/*
 * Serializable basket suggestion message for a seller, with type and background colour strings.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionListOnTheBasketDto(
	val message: String? = null,
	val sellerId: Long? = null,
	val type: String? = null,
	val bgColor: String? = null
)
