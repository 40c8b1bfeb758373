/*
 * Holds a refund method name plus an amount as Double and as amountStr; all nullable.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundMethodDto(
	@SerialName("methodName")
	val methodName: String? = null,
	@SerialName("amountStr")
	val amountStr: String? = null,
	@SerialName("amount")
	val amount: Double? = null
)
