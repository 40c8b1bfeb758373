/*
 * Web view content loaded from a URL, with a wide-viewport flag.
 */
package app.webview2

data class WebViewUrl(
    val url: String,
    override val title: String,
    val useWideViewPort: Boolean,
    override val isDividerVisible: Boolean
) : WebViewData
