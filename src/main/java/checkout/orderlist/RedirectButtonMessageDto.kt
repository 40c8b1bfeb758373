/*
 * Serializable holder for four optional strings, message, text, textColor and iconUrl, each
 * defaulting to null.
 */
package checkout.orderlist

import kotlinx.serialization.Serializable

@Serializable
data class RedirectButtonMessageDto(
	val message: String? = null,
	val text: String? = null,
	val textColor: String? = null,
	val iconUrl: String? = null
) {
	companion object
}
