/*
 * Carries the registration form sent to the server: credentials, phone, activation code, alert
 * choices, contract flag and language, all nullable and null by default. RegisterRequestSerializer
 * writes areaCode under the key phoneAreaCode.
 */
package app.register2

import kotlinx.serialization.Serializable

@Serializable(with = RegisterRequestSerializer::class)
internal data class RegisterRequest(

    /**
     * E-mail of the customer.
     */
    val email: String? = null,

    /**
     * Password of the customer.
     */
    val password: String? = null,
    val areaCode: String? = null,

    /**
     * Phone number of the customer.
     */
    val phoneNumber: String? = null,
    val activationCode: String? = null,
    val alertMeWithEmail: Boolean? = null,
    val alertMeWithSms: Boolean? = null,
    val alertMeWithCall: Boolean? = null,
    val contract: Boolean? = null,
    val languageId: Long? = null,
    val isIlluminatingTextShowed: Boolean? = null,
)
