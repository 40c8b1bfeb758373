package app.action

/** The order return screen hides the bottom bar while it is shown. */
object HideBottomNavigation : OrderReturnIntent
