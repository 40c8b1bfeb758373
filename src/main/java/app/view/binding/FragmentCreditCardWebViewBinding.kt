package app.view.binding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import views.ViewLookup

/** View binding of layout/fragment_credit_card_web_view.xml: the exit button, the page's title and progress, and the web view. */
class FragmentCreditCardWebViewBinding(
    private val rootView: LcwLinearLayout,
    val exitButton: LcwImageView,
    val titleText: LcwTextView,
    val progressBar: ProgressBar,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        /** Fails with the name of the first missing view. */
        @JvmStatic
        fun bind(view: View): FragmentCreditCardWebViewBinding {
            val exit = ViewLookup.findChildView<LcwImageView>(R.id.exitButton, view) ?: missing(view, R.id.exitButton)
            val title = ViewLookup.findChildView<LcwTextView>(R.id.titleText, view) ?: missing(view, R.id.titleText)
            val progress = ViewLookup.findChildView<ProgressBar>(R.id.progressBar, view) ?: missing(view, R.id.progressBar)
            val webView = ViewLookup.findChildView<WebView>(R.id.webView, view) ?: missing(view, R.id.webView)
            return FragmentCreditCardWebViewBinding(view as LcwLinearLayout, exit, title, progress, webView)
        }

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
