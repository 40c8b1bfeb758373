package app.checkout.address6

/** One-off effects of the address selection sheet (the add and delete dialogs). */
interface CheckoutEvent
