/*
 * Checkout effect asking for web view navigation, carrying only a title.
 */
package app.checkout6

data class NavigateToWebViewWithData(
    val title: String
) : CheckoutEffect
