/*
 * Carries a phone login's area code, number and password, plus optional activation and captcha
 * fields, all nullable and null by default.
 */
package app.customer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//region LoginPhoneRequest
@Serializable
data class LoginPhoneRequest(
	@SerialName("phoneAreaCode")
	val areaCode: String? = null,
	val phoneNumber: String? = null,
	val password: String? = null,
	val activationCode: String? = null,
	val genTime: String? = null,
	val passToken: String? = null,
	val captchaID: String? = null,
	val captchaOutput: String? = null,
	val lotNumber: String? = null
) {
	/**
	 * The three-argument form is for a plain password login; every activation and captcha field is
	 * set to null.
	 */
	constructor(
		areaCode: String?,
		phoneNumber: String?,
		password: String?,
	) : this(
		areaCode = areaCode,
		phoneNumber = phoneNumber,
		password = password,
		activationCode = null,
		genTime = null,
		passToken = null,
		captchaID = null,
		captchaOutput = null,
		lotNumber = null
	)

	companion object
}

//endregion
