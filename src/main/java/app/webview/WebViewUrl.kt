/*
 * A WebViewLoadable naming a URL to open and a title, compared by value.
 */
package app.webview

data class WebViewUrl(val url: String, val title: String) : WebViewLoadable
