/*
 * Holds card payment details as nullable fields defaulting to null. Expiry values stay text and
 * installments stay an Int, and CreditCardPaymentInfoSerializer reads and writes them.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable(with = CreditCardPaymentInfoSerializer::class)
data class CreditCardPaymentInfo(
    val creditCardTypeId: Long? = null,
    val creditCardNumber: String? = null,
    val cvvNumber: String? = null,
    val expirationMonth: String? = null,
    val expirationYear: String? = null,
    val nameOnCard: String? = null,
    val numberOfInstallments: Int? = null,
    val is3DSecure: Boolean? = null
)
