/*
 * Event carrying the page title and the URL to open.
 */
package checkout.help

data class NavigateToWebView(val title: String, val url: String)
