/*
 * Web view action asking for url to be opened under the given title.
 */
package app.giftcard3

data class NavigateWebView(val url: String, val title: String) : WebViewAction
