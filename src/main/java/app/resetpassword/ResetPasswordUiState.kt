package app.resetpassword

/**
 * Each password rule has its own error flag, so several can be set at once.
 */
data class ResetPasswordUiState(
    val resetPasswordType: Int,
    val message: String?,
    val phoneNumber: String,
    val isErrorDigit: Boolean,
    val isErrorLetter: Boolean,
    val isErrorAtLeastChar: Boolean,
    val isPasswordCheck: Boolean,
    val passwordErrorMessage: String,
    val passwordVerifyErrorMessage: String
) {
    /** The phone number under the name the view model and the fragment read it by. */
    val phone: String get() = phoneNumber
}
