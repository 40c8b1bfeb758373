package app.checkout.address7

/** One-off effects of the order address edit screen. */
interface AddressEffect
