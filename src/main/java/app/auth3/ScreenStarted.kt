package app.auth3

/** Sent by AuthFragment on every onStart; AuthViewModel shows or hides the bottom navigation. */
object ScreenStarted : AuthEvent
