package app.checkout6

import androidx.navigation.fragment.findNavController
import com.lcw.navigation.ScreenDestination

/**
 * What the checkout screen does with its view model's one-shot effects: errors show in the
 * screen's warning popup, pages (agreement, order summary info) open in the web view sheet; other
 * effects are not handled here.
 */
internal fun CheckoutFragment.handleEffect(effect: CheckoutEffect) {
    when (effect) {
        is ShowErrorDialog -> showPopupDialog(effect.message)
        is NavigateToWebView -> navigator.navigate(findNavController(), ScreenDestination.WebViewBottomSheet(url = effect.url))
        else -> Unit
    }
}
