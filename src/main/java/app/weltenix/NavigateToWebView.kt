/*
 * Checkout argument pairing a title string with a URL string.
 */
package app.weltenix

data class NavigateToWebView(val title: String, val url: String) : CheckoutArgs
