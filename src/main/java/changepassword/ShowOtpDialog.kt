/*
 * Effect that opens the OTP step after the current password passes the data-source check.
 */
package changepassword

data class ShowOtpDialog(
    val areaCode: String,
    val phoneNumber: String,
    val phoneNumberPattern: String,
    val oldPassword: String,
    val newPassword: String,
) : ChangePasswordEffect
