package app.auth3

/**
 * Phone counterpart of the email click; validity is also passed in precomputed.
 */
data class OnContinueNotRegisterPhoneClick(
    val areaCode: String,
    val phoneNumber: String,
    val contract: Boolean,
    val isPhoneValid: Boolean,
) : AuthEvent {
    // AuthViewModel sends the OTP for a valid number under these names.
    val isValid: Boolean get() = isPhoneValid
    val phone: String get() = phoneNumber
    val countryCode: String get() = areaCode
}
