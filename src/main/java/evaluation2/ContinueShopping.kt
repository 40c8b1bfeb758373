package evaluation2

/** The start-shopping button was tapped on the evaluation success screen. */
object ContinueShopping : CheckoutArgs
