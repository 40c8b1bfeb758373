/*
 * Reset-password event carrying the new password, confirmation and phone number.
 */
package app.resetpassword

data class OnSendChangedPass(
    val newPassword: String,
    val newPasswordVerify: String,
    val phoneNumber: String
) : ResetPasswordEvent
