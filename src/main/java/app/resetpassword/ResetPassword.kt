/*
 * Reset-password event pairing a Captcha with new passwords and phone number.
 */
package app.resetpassword

import app.login.model.Captcha

data class ResetPassword(
    val captcha: Captcha,
    val newPassword: String,
    val newPasswordVerify: String,
    val phoneNumber: String
) : ResetPasswordEvent
