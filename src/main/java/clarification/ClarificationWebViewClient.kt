package clarification

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the clarification pages in the screen's web view: every link they open loads there too.
 * [kind] is the screen it serves (0: the clarification text).
 */
class ClarificationWebViewClient(val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
