package app.auth3

/** The reset-password button was tapped. */
object ResetPasswordClicked : AuthEvent
