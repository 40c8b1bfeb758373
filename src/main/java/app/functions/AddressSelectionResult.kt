package app.functions

/** The event that takes the user from the waiting-evaluation screen to the home screen. */
object AddressSelectionResult : ProductViewEvent
