/*
 * Popup event asking the screen to open the given wallet URL.
 */
package app.checkout.returns

data class NavigateToWebView(
    val walletUrl: String,
) : ReturnPopupEvent
