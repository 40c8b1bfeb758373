package app.auth3

/** The forgot-password link was tapped. */
object ForgotPasswordClicked : AuthEvent
