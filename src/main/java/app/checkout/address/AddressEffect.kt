package app.checkout.address

/** One-off effects of the address form (dialogs, sheets, the first error), sent once each. */
interface AddressEffect
