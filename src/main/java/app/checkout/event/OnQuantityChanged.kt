package app.checkout.event

/** The quantity picked in the basket's quantity sheet. */
data class OnQuantityChanged(val quantity: Int) : CheckoutEvent
