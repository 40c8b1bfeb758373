package webpage

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.util.viewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.requiredView
import com.lcw.feature.view.header.HeaderComponentView

/** A web page in a dialog under a header (WebPageEvent, r_2's other kinds): a page, content or close. */
class WebPageDialogFragment : DialogFragment(R.layout.fragment_web_page_dialog) {

    val binding by viewBinding(WebPageDialogBinding::bind)
}

/** View binding of layout/fragment_web_page_dialog.xml. */
class WebPageDialogBinding(
    private val rootView: View,
    val header: HeaderComponentView,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = WebPageDialogBinding(
            view,
            view.requiredView(R.id.header),
            view.requiredView(R.id.webView),
        )
    }
}
