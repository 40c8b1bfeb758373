package app.checkout.event

import android.widget.ImageView

/**
 * Checkout action pairing an image view with its tooltip info message.
 */
data class ShowViewTopTooltip(val view: ImageView, val infoMessage:String) : CheckoutAction
