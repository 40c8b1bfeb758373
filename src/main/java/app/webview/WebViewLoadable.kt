package app.webview

/** What a web view screen loads: a page address ([WebViewUrl]) or raw content ([WebViewLoadData]). */
interface WebViewLoadable
