/*
 * Carries the register form as one AuthEvent at click time: field values, consent flags, captcha,
 * and per-field validity with error text.
 */
package app.auth3

import app.login.model.Captcha

data class OnRegisterClick(
    val email: String,
    val password: String,
    val areaCode: String?,
    val phoneNumber: String,
    val phonePattern: String?,
    val alertMeWithEmail: Boolean,
    val alertMeWithSms: Boolean,
    val alertMeWithCall: Boolean,
    val contract: Boolean,
    val captcha: Captcha,
    val isEmailValid:Boolean,
    val isPasswordValid: Boolean,
    val isPhoneValid: Boolean,
    val emailErrorMsg: String?,
    val passwordErrorMsg: String?,
    val phoneErrorMsg: String,
) : AuthEvent {
    // AuthViewModel reads the click under these names.
    val isEmailPermissionChecked: Boolean get() = alertMeWithEmail
    val isSmsPermissionChecked: Boolean get() = alertMeWithSms
    val isCallPermissionChecked: Boolean get() = alertMeWithCall
    val isAgreementChecked: Boolean get() = contract
    /**
     * countryCode stays nullable, like areaCode.
     */
    val countryCode: String? get() = areaCode
    /**
     * orEmpty maps a null message to "", so every error getter returns non-null text.
     * phoneErrorMsg is already non-null and passes straight through.
     */
    val emailErrorMessage: String get() = emailErrorMsg.orEmpty()
    val passwordErrorMessage: String get() = passwordErrorMsg.orEmpty()
    val phoneErrorMessage: String get() = phoneErrorMsg
}
