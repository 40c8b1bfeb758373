package app.webview

import android.webkit.WebViewClient

/**
 * The web view screen's client (kind 0, the only one set): the pages it opens load in the screen's
 * own web view rather than in a browser.
 */
class MobileExpressWebViewClient(private val fragment: WebViewFragment, private val kind: Int) : WebViewClient()
