/*
 * Watches pages loading in the card WebView and reports success once a finished page's address
 * equals the target url. On a match it posts a bundle with a success flag and the request's
 * reference number, detaches the chrome client and dismisses the sheet.
 */
package app.creditcard.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel
import app.support.setFragmentResult

class RedirectWebViewClient(
    private val targetUrl: String,
    private val fragment: CreditCardWebViewFragment,
    private val requestBody: RequestBodyUiModel,
    private val webView: WebView
) :
    WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // Runs for every finished page, whether or not it matches.
        view.isVisible = true

        // Exact string match, so a differing query string or trailing slash is not treated as
        // success.
        if (view.url.toString() == targetUrl) {
            val result = bundleOf(
                "successRedirectPath" to true,
                "referenceNo" to requestBody.referenceNo
            )
            fragment.setFragmentResult(result, CreditCardWebViewFragment.TAG)
            webView.webChromeClient = null
            fragment.dismiss()
        }
    }
}
