package app.checkout.event

/** Sync the whole basket again. */
data object RetrySyncAll : CheckoutEvent
