package app.checkout.returns

/** One-off effects of the return options screen. */
interface ReturnOptionEvent
