package app.language

/** One-off effects of the language screen. */
interface CheckoutArgs
