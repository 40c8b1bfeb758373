package app.checkout.address7

/** The effect that delivers "address saved" to the order detail and leaves the screen. */
object AddressListEvent : AddressEffect
