package utils

import android.webkit.WebView

/** Loads raw HTML into a web view. */
object WebViewExtensions {
    @JvmStatic
    fun loadHtmlData(webView: WebView, data: String) {
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }
}
