package app.checkout6

/** The order is placed: the order confirmation screen opens and sums it up. */
data object ShowOrderConfirmationEvent : CheckoutEffect
