package app.checkout.event

/**
 * Checkout action holding the message text for a slider coupon.
 */
data class ShowSliderCouponMessage(val message:String): CheckoutAction
