/*
 * Serializable card token details, all nullable strings except the Boolean passLuhnValidation.
 * Dates and the expiry therefore arrive unparsed, and any missing key stays null.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class PayuCreateTokenResponse(
    val token: String? = null,
    val created: String? = null,
    val passLuhnValidation: Boolean? = null,
    val tokenType: String? = null,
    val type: String? = null,
    val state: String? = null,
    val binNumber: String? = null,
    val vendor: String? = null,
    val cardType: String? = null,
    val issuer: String? = null,
    val level: String? = null,
    val countryCode: String? = null,
    val holderName: String? = null,
    val expirationDate: String? = null,
    val last4Digits: String? = null,
    val encryptedCvv: String? = null,
) {
    companion object
}
