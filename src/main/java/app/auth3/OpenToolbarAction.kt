package app.auth3

/** AuthViewModel asks the screen to run its toolbar action. */
object OpenToolbarAction : SetResult
