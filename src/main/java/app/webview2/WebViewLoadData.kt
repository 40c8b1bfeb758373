package app.webview2

/**
 * Web view content given as a raw data string instead of a URL.
 */
data class WebViewLoadData(
    val loadData: String,
    val title: String,
    val isDividerVisible: Boolean
) : WebViewData
