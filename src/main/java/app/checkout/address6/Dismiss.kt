package app.checkout.address6

/** Closes the sheet (after a choice or a delete). */
data object Dismiss : CheckoutEvent
