package app.auth3

/**
 * All three values are required and non-null for this event.
 */
data class LoginWithFacebook(val accessToken: String, val facebookId: String, val email: String) : AuthEvent
