/*
 * Describes one payment method on an order: title, icon URL, an amount as Double and as amountStr,
 * a card info list and a credit-card flag; every field is nullable.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentMethodDto(
	@SerialName("paymentMethodTitle")
	val paymentMethodTitle: String? = null,
	@SerialName("paymentMethodIconUrl")
	val paymentMethodIconUrl: String? = null,
	@SerialName("amount")
	val amount: Double? = null,
	@SerialName("amountStr")
	val amountStr: String? = null,
	@SerialName("creditCardInfos")
	val creditCardInfos: List<CreditCardInfoDto>? = null,
	@SerialName("isCreditCardMethod")
	val isCreditCardMethod: Boolean? = null
)
