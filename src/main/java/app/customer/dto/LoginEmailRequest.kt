/*
 * Holds the optional credential and captcha fields sent for an email login; every field is
 * nullable and defaults to null.
 */
package app.customer.dto

import kotlinx.serialization.Serializable

//region LoginEmailRequest
@Serializable
data class LoginEmailRequest(
	val email: String? = null,
	val password: String? = null,
	val activationCode: String? = null,
	val genTime: String? = null,
	val passToken: String? = null,
	val captchaID: String? = null,
	val captchaOutput: String? = null,
	val lotNumber: String? = null
) {
	companion object
}
//endregion
