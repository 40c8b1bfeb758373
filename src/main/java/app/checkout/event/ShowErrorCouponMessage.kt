/*
 * Action whose message BasketFragment shows as a short Toast.
 */
package app.checkout.event

data class ShowErrorCouponMessage(
        val message: String
): CheckoutAction
