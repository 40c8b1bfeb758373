package webviewsheet

import app.webview.WebViewLoadable

/** Closes the web view sheet. */
object WebViewClose : WebViewLoadable
