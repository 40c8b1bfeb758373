package app.auth3

/** The toolbar's action was tapped. */
object ToolbarActionClicked : AuthEvent
