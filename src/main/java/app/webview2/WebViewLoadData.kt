/*
 * Web view content given as a raw string, returned as data.
 */
package app.webview2

data class WebViewLoadData(
    val loadData: String,
    override val title: String,
    override val isDividerVisible: Boolean
) : WebViewData {
    override val data: String get() = loadData
}
