package app.action

/** The user left the order return screen with the back button. */
object OnBackPressed : OrderReturnIntent
