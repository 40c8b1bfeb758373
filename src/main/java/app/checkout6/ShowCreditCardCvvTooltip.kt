/*
 * Checkout effect carrying the ImageView for the credit card CVV tooltip.
 */
package app.checkout6

import android.widget.ImageView

data class ShowCreditCardCvvTooltip(
    val view: ImageView
): CheckoutEffect
