/*
 * Carries card refund display data (title, description, icon and card number), each field an
 * optional nullable string, with equality and hashing over all four fields.
 */
package checkout.orderreturn.paymentoption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RefundCreditCardInfoDto(
	@SerialName("title")
	val title: String? = null,
	@SerialName("description")
	val description: String? = null,
	@SerialName("icon")
	val icon: String? = null,
	@SerialName("creditCardNumber")
	val creditCardNumber: String? = null
) {
	companion object {
	}
	override fun equals(other: Any?): Boolean {
		if(this===other) return true
		if(other !is RefundCreditCardInfoDto) return false
		if(title != other.title) return false
		if(description != other.description) return false
		if(icon != other.icon) return false
		if(creditCardNumber != other.creditCardNumber) return false
		return true
	}

	/**
	 * Folds the four string hashes with the 31 multiplier, counting null as 0, in the same field
	 * order that equals checks, so equal objects hash alike.
	 */
	override fun hashCode(): Int {
		var result = title?.hashCode() ?: 0
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + (creditCardNumber?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "RefundCreditCardInfoDto(title=$title, description=$description, icon=$icon, creditCardNumber=$creditCardNumber)"
	}

}
