package app.checkout6

import android.content.Intent
import android.net.Uri

/**
 * What the checkout screen does with its view model's one-shot effects: errors show in the
 * screen's warning popup, web pages open in the browser; the others have no reader yet.
 */
internal fun CheckoutFragment.handleEffect(effect: CheckoutEffect) {
    when (effect) {
        is ShowErrorDialog -> showPopupDialog(effect.message)
        is NavigateToWebView -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
        else -> Unit
    }
}
