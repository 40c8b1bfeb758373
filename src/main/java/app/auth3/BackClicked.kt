package app.auth3

/** Back pressed on the auth screen. */
object BackClicked : AuthEvent
