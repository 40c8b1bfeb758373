/*
 * Action whose warningMessage BasketFragment shows as a short Toast.
 */
package app.checkout.event

data class ShowGiftBoxWarning(
        val warningMessage: String
): CheckoutAction
