package app.checkout.event

/** Open the buy-for-me summary. */
data object OnNavigateIdeaSummary : CheckoutEvent
