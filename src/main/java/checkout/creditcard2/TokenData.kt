/*
 * Serializable description of a tokenized card, holding card metadata such as the BIN, last four
 * digits, expiry and an encrypted CVV. All sixteen fields are nullable and default to null, so
 * absent keys decode to null.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class TokenData(val binNumber: String? = null, val cardType: String? = null,
                     val countryCode: String? = null, val created: String? = null,
                     val encryptedCvv: String? = null, val expirationDate: String? = null,
                     val holderName: String? = null, val issuer: String? = null, val last4Digits: String? = null,
                     val level: String? = null, val passLuhnValidation: Boolean? = null, val state: String? = null,
                     val token: String? = null, val tokenType: String? = null, val type: String? = null,
                     val vendor: String? = null
)
