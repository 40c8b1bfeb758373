/*
 * A WebViewLoadable carrying content to load and a title, compared by value.
 */
package app.webview

data class WebViewLoadData(
    val loadData: String,
    val title: String,
) : WebViewLoadable
