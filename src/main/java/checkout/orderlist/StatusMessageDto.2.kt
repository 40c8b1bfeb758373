package checkout.orderlist

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so input may omit any key.
 */
@Serializable
data class StatusMessageDto(
	val customerOrderStatus: Int? = null,
	val text: String? = null,
	val iconUrl: String? = null,
	val textColorCode: String? = null
) {
	companion object
}
