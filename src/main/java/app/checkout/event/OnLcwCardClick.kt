package app.checkout.event

/** The store card row was tapped. */
data object OnLcwCardClick : CheckoutEvent
