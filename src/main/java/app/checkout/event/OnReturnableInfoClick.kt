/*
 * Event carrying the clicked ImageView and its info message text.
 */
package app.checkout.event

import android.widget.ImageView

data class OnReturnableInfoClick(
    val view: ImageView, val infoMessage: String,
) : CheckoutEvent
