package app.checkout.adapter3

import android.view.View

/** Hides the view ([isGone] true, the default) or shows it, as the return option rows call it. */
internal fun View.gone(isGone: Boolean = true) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}
