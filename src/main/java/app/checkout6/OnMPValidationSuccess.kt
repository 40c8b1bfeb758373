package app.checkout6

/**
 * Carries the token delivered when validation succeeds, kept as text.
 */
data class OnMPValidationSuccess(val token: String) : UiEvent
