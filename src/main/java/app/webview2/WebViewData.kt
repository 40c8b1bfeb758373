package app.webview2

import app.webview.WebViewLoadable

/**
 * What the web view sheet loads: a page ([WebViewUrl]) or raw content ([WebViewLoadData]), under its
 * title. showHeaderIcon is the header's divider, as the sheet's collector reads it.
 */
interface WebViewData : WebViewLoadable {
    val title: String
    val isDividerVisible: Boolean
    val data: String get() = ""
    val showHeaderIcon: Boolean get() = isDividerVisible
}
