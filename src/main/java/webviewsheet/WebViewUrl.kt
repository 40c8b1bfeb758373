package webviewsheet

import app.webview.WebViewLoadable

/** A page for the web view sheet to load, with its header and viewport settings. */
data class WebViewUrl(
    val url: String,
    val title: String,
    val showHeaderIcon: Boolean,
    val useWideViewPort: Boolean,
) : WebViewLoadable
