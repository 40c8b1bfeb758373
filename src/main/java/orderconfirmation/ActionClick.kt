package orderconfirmation

/** The action button of the order confirmation's contact row was tapped. */
object ActionClick : CheckoutMarker
