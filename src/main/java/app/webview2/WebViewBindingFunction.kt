/*
 * Binds an inflated bottom sheet web view layout: finds the header and web view children by ID,
 * throws a NullPointerException naming any missing ID, then wraps the root, cast to
 * LcwLinearLayout, in a BottomSheetWebviewFragmentBinding.
 */
package app.webview2

import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBindings
import com.lcw.feature.databinding.BottomSheetWebviewFragmentBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwLinearLayout
import com.belrator.android.R

/**
 * A bind function that returns a new instance of [BottomSheetWebviewFragmentBinding]
 */
class WebViewBindingFunction : (View) -> BottomSheetWebviewFragmentBinding {
  override fun invoke(p0: View): BottomSheetWebviewFragmentBinding {
    // A child found with another type fails the cast with ClassCastException instead of this
    // NullPointerException.
    val headerComponentView =
      ViewBindings.findChildViewById<View>(p0, R.id.headerComponentView) as HeaderComponentView?
        ?: throw NullPointerException(
          "Missing required view with ID: ${
            p0.resources.getResourceName(
              R.id.headerComponentView
            )
          }"
        )

    val webView =
      ViewBindings.findChildViewById<View>(p0, R.id.webView) as WebView?
        ?: throw NullPointerException(
          "Missing required view with ID: ${
            p0.resources.getResourceName(
              R.id.webView
            )
          }"
        )

    // The root view passed in must itself be an LcwLinearLayout, otherwise this cast throws.
    return BottomSheetWebviewFragmentBinding(p0 as LcwLinearLayout, headerComponentView, webView)
  }

  companion object {
    /**
     * A singleton instance of [WebViewBindingFunction].
     */
    val BINDER = WebViewBindingFunction()
  }
}
