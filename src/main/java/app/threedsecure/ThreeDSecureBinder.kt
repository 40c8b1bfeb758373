/*
 * Turns an inflated layout into a WebViewBinding by finding the header view and the web view by
 * id. It is the binding function the 3-D Secure bottom sheet uses. If either view is missing, it
 * throws a NullPointerException that names the id it could not find.
 */
package app.threedsecure

import android.view.View
import android.webkit.WebView
import app.text.spans.SpanUtils
import app.view.binding.WebViewBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwLinearLayout
import com.belrator.android.R

class ThreeDSecureBinder : (View) -> WebViewBinding {
    companion object {
        @JvmField
        val bindFunction = ThreeDSecureBinder()
    }

    override fun invoke(view: View): WebViewBinding {
        // Tracks the view that was looked up last, for the error message
        var id = R.id.headerComponentView
        val headerView = SpanUtils.findViewByIdRecursive(R.id.headerComponentView, view) as HeaderComponentView?
        if (headerView != null) {
            id = R.id.webView
            val webView = SpanUtils.findViewByIdRecursive(R.id.webView, view) as WebView?
            if (webView != null) {
                // The root is cast to LcwLinearLayout, so a layout with any other root type fails
                // with a ClassCastException rather than the missing-view error.
                return WebViewBinding(view as LcwLinearLayout, headerView, webView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
