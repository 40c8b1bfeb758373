package app.forgotpassword

/**
 * PreForgotPassword Screen için UI State
 *
 * @param email Mail adresi
 * @param statusMessage Durum mesajı
 */
data class PreForgotPasswordUiState(
    val email: String,
    val statusMessage: String,
)
