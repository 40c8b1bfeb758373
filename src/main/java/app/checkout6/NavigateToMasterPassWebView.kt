/*
 * Checkout effect carrying the url for the MasterPass web view.
 */
package app.checkout6

data class NavigateToMasterPassWebView(val url: String): CheckoutEffect
