/*
 * Save event carrying the three password texts and the phone details.
 */
package changepassword

data class OnSaveClick(
    val currentPassword: String,
    val newPassword: String,
    val newPasswordAgain: String,
    val areaCode: String,
    val phoneNumber: String
) : PasswordEvent
