package app.activation

import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType

/**
 * An empty errorMessage means no error is shown.
 */
data class OtpUiState(
    val otpType: OtpType,
    val phoneNumber: String,
    val errorMessage: String
) {
    /** Where the code went, as the dialog's description names it. */
    val recipient: String get() = phoneNumber
}
