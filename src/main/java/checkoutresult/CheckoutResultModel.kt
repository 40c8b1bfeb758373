package checkoutresult

/** The checkout's answer, as the checkout error handler's result type. */
class CheckoutResultModel
