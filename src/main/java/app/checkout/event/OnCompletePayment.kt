package app.checkout.event

/** Go on to payment. */
data object OnCompletePayment : CheckoutEvent
