package app.auth3

/** AuthViewModel asks the screen to close (back on the tab the route opened); the screen navigates up. */
object CloseScreen : SetResult
