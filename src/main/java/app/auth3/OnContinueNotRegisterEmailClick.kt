package app.auth3

/**
 * Email validity and contract acceptance arrive precomputed with the click.
 */
data class OnContinueNotRegisterEmailClick(
    val email: String,
    val contract: Boolean,
    val isEmailValid: Boolean
) : AuthEvent {
    // AuthViewModel sends the OTP for a valid address under this name.
    val isValid: Boolean get() = isEmailValid
}
