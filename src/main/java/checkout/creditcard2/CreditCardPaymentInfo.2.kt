package checkout.creditcard2

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so any subset may be absent. The property `is3DSecure` is written
 * under the key is3DSecure.
 */
@Serializable
data class CreditCardPaymentInfo(
    val creditCardTypeId: Long? = null,
    val creditCardNumber: String? = null,
    val cvvNumber: String? = null,
    val expirationMonth: String? = null,
    val expirationYear: String? = null,
    val nameOnCard: String? = null,
    val numberOfInstallments: Int? = null,
    val `is3DSecure`: Boolean? = null
)
