/*
 * Serializable identity number, mobile phone number and birth date, each null when absent.
 */
package checkout.paymentcomplete

import kotlinx.serialization.Serializable

@Serializable
data class LoanPaymentInfoDto(
    val identityNumber: String? = null,
    val mobilePhoneNumber: String? = null,
    val birthDate: String? = null
)
