package app.checkout.event

/** The basket's wallet row was tapped. */
data object ViewEventFlow : CheckoutEvent
