/*
 * Reset-password effect carrying the new password, its confirmation and the phone number.
 */
package app.resetpassword

data class GetCaptcha(
    val newPassword: String,
    val newPasswordVerify: String,
    val phoneNumber: String
) : ResetPasswordEffect
