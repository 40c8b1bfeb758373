package app.auth3

/**
 * The auth screen's toolbar texts: AuthViewModel fills them once from the string resources and
 * AuthScreenSync shows them on the header and its three links.
 */
data class AuthViewState(
    val orderTracking: String,
    val help: String,
    val countryAndLanguage: String,
    val guestOrder: String,
    val forgotPasswordTitle: String
)
