/*
 * Effect pairing an ImageView with the info message for a tooltip above it.
 */
package app.checkout6

import android.widget.ImageView

data class ShowViewTopTooltip(val view: ImageView, val infoMessage: String) : CheckoutEffect
