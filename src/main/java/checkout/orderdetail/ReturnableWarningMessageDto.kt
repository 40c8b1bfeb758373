/*
 * Holds a warning message's icon URL, text, active flag and colour code; every field is nullable,
 * defaulting to null.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnableWarningMessageDto(
	@SerialName("iconUrl")
	val iconUrl: String? = null,
	@SerialName("text")
	val text: String? = null,
	@SerialName("isActive")
	val isActive: Boolean? = null,
	@SerialName("colorCode")
	val colorCode: String? = null
)
