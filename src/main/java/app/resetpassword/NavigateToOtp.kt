/*
 * Reset-password effect carrying the area code and phone number for OTP.
 */
package app.resetpassword

data class NavigateToOtp(
    val areaCode: String,
    val phoneNumber: String
) : ResetPasswordEffect
