package app.checkout.event

/** Reload the cart after an error. */
data object OnRetryCartClick : CheckoutEvent
