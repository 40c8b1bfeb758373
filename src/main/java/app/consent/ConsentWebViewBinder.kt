/*
 * Binds the consent web view layout by hand. It looks up the back button, title and web view under
 * the given root view, and throws NullPointerException with the resource name of any missing ID.
 * It then builds FragmentAppConsentWebViewBinding from the root, the back button and the web view.
 */
package app.consent

import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBindings
import com.lcw.common.presentation.databinding.FragmentAppConsentWebViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object ConsentWebViewBinder : (View) -> FragmentAppConsentWebViewBinding {
    override fun invoke(view: View): FragmentAppConsentWebViewBinding {
        val backImageView = ViewBindings.findChildViewById<LcwImageView>(view, R.id.backImageView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.backImageView)}")
        // The title view is required by the layout but not kept in the binding.
        ViewBindings.findChildViewById<LcwTextView>(view, R.id.titleTextView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTextView)}")
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webView)}")
        // The root is cast to LcwConstraintLayout, so a layout whose root has another type fails
        // here with ClassCastException.
        return FragmentAppConsentWebViewBinding(
            view as LcwConstraintLayout,
            backImageView,
            webView
        )
    }
}
