/*
 * Carries a login button press as an AuthEvent: the chosen mode, the entered email or phone with
 * its area code, the password, a validity flag and error text per field, and a captcha.
 */
package app.auth3

import app.login.model.Captcha

data class OnLoginClick(
    val isEmail: Boolean,
    val email: String,
    val areaCode: String,
    val phoneNumber: String,
    val phonePattern: String?,
    val isEmailValid: Boolean,
    val isPhoneValid: Boolean,
    val isPasswordValid: Boolean,
    val password: String,
    val emailErrorMsg: String?,
    val phoneErrorMsg: String,
    val passwordErrorMsg: String?,
    val captcha: Captcha
) : AuthEvent {
    // AuthViewModel reads the click under these names.
    val isEmailSelected: Boolean get() = isEmail
    val countryCode: String get() = areaCode
    /**
     * A null error text becomes an empty string, so readers always get a non-null String.
     */
    val emailErrorMessage: String get() = emailErrorMsg.orEmpty()
    val passwordErrorMessage: String get() = passwordErrorMsg.orEmpty()
    /**
     * phoneErrorMsg is already non-null, so it passes through unchanged.
     */
    val phoneErrorMessage: String get() = phoneErrorMsg
    val loginSource: Captcha get() = captcha
}
