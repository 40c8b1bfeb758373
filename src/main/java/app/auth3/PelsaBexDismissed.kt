package app.auth3

/** The PelsaBex notice was dismissed. */
object PelsaBexDismissed : AuthEvent
