package app.checkout.event

/** The basket's note field got the focus. */
data object OnCommentFocusChanged : CheckoutEvent
