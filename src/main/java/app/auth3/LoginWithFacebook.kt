package app.auth3

/**
 * All three values are required and non-null for this event.
 */
data class LoginWithFacebook(val accessToken: String, val facebookId: String, val email: String) : AuthEvent {
    /** The Facebook id, under the name AuthViewModel sends it to the social login by. */
    val loginType: String get() = facebookId
}
