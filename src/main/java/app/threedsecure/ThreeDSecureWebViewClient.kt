/*
 * Reacts to each finished page by posting a TaskRunnable to the main thread 3000 ms later. The
 * runnable gets the page URL, both redirect URLs and the sheet. Returning false from
 * shouldOverrideUrlLoading lets the web view load every navigation itself.
 */
package app.threedsecure

import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.notification.TaskRunnable

class ThreeDSecureWebViewClient(
    private val sheet: ThreeDSecureBottomSheet,
    private val successRedirectUrl: String,
    private val failRedirectUrl: String
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        val fragment = sheet
        super.onPageFinished(view, url)
        // Nothing is posted once the sheet is detached or has no context.
        if (fragment.isAdded && fragment.context != null) {
            fragment.requireContext()
            Handler(Looper.getMainLooper()).postDelayed(
                TaskRunnable(url, successRedirectUrl, failRedirectUrl, fragment, 4),
                3000L
            )
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }
}
