package forms

/** The forgot-password form's settings: the e-mail and phone patterns and whether a phone may reset. */
data class FormUiState(
    val emailRegex: String? = null,
    val phoneRegex: String? = null,
    val isPasswordResetWithPhoneEnabled: Boolean = false
)
