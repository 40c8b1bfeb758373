package mobileexpress

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.navigation2.Navigator
import com.lcw.navigation.AppNavigator
import app.util.viewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.requiredView

/**
 * The Mobile Express payment page: a title over a web view. Its events (MobileExpressEvent, r_2's
 * kind 4) load the page or report the outcome to the screen below and go back.
 */
class MobileExpressWebViewFragment : Fragment(R.layout.fragment_mobile_express_web_view) {

    val router: Navigator = AppNavigator()

    val binding by viewBinding(MobileExpressWebViewBinding::bind)

    /** The controller this screen goes back on. */
    val navigationOwner: NavController
        get() = findNavController()
}

/** View binding of layout/fragment_mobile_express_web_view.xml. */
class MobileExpressWebViewBinding(
    private val rootView: View,
    val titleText: TextView,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = MobileExpressWebViewBinding(
            view,
            view.requiredView(R.id.titleText),
            view.requiredView(R.id.webView),
        )
    }
}
