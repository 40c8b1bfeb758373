/*
 * Mirrors page load progress into the sheet's progress bar and hides the bar once progress reaches
 * its maximum.
 */
package app.creditcard.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone

class WebChromeProgressClient(private val fragment: CreditCardWebViewFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Once the fragment is detached, its binding is not touched.
        if (!fragment.isAdded) {
            return
        }
        fragment.binding.progressBar.progress = newProgress
        fragment.binding.progressBar.isGone = newProgress >= fragment.binding.progressBar.max
    }
}
