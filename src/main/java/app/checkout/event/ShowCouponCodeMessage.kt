/*
 * Carries the HTML coupon message that the basket effect handler renders.
 */
package app.checkout.event

data class ShowCouponCodeMessage(val message: String) : CheckoutAction
