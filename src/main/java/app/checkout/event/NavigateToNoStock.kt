package app.checkout.event

/** Opens the out-of-stock sheet (ScreenDestination.NoStock) for the line the basket kept in the session. */
object NavigateToNoStock : CheckoutAction
