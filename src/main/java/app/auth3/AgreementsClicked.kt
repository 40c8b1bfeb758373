package app.auth3

/** The agreements link was tapped. */
object AgreementsClicked : AuthEvent
