/*
 * Serializable filter entry with an integer orderListType, text, color and icon strings, and an
 * optional nested RedirectButtonMessageDto, all defaulting to null.
 */
package checkout.orderlist

import kotlinx.serialization.Serializable

@Serializable
data class QuickFilterDto(
	val orderListType: Int? = null,
	val text: String? = null,
	val colorCode: String? = null,
	val iconUrl: String? = null,
	val tickUrl: String? = null,
	val redirectButtonMessage: RedirectButtonMessageDto? = null,
) {
	companion object
}
