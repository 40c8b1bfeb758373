package app.checkout.event

/** The phone-verification row was tapped. */
data object OnPhoneVerification : CheckoutEvent
