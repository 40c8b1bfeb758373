package app.masterpass

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import androidx.viewbinding.ViewBinding
import app.checkout.address.HiltBaseFragment
import app.util.viewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.flow.MutableSharedFlow
import masterpass.MasterPassEvent
import masterpass.MasterPassClient
import ui.loading.LoadingViewModel
import ui.util.setDebouncedClickListener

/** The name the MasterPass route registrar knows this screen by. */
typealias MasterPassWebViewFragment = MasterpassWebViewFragment

/**
 * The MasterPass 3-D Secure page (HiltBaseFragment index 3, route ScreenDestination.MasterPassWebView):
 * loads the route's url in a web view; the exit button goes back.
 */
class MasterpassWebViewFragment : HiltBaseFragment(3) {

    val binding by viewBinding(MasterpassWebViewBinding::bind)

    override val viewModel: MasterpassWebViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.text = getString(R.string.masterPassTitle)
        // Redirects of the 3-D Secure page stay in this web view.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.exitButton.setDebouncedClickListener(600L) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.webView.loadUrl(viewModel.url)
    }
}

/** The page's address, from the route's arguments. */
class MasterpassWebViewModel(val savedStateHandle: SavedStateHandle) : LoadingViewModel() {
    val url: String = savedStateHandle.toRoute<ScreenDestination.MasterPassWebView>().url

    /** The MasterPass client the page is loaded by (PaymentSuspendLambda kind 1). */
    val masterpass = MasterPassClient()

    /** The page's outcome (paid, failed, cancelled), which the merged suspend block (SuspendBlock kind 10) hands to the screen. */
    val events = MutableSharedFlow<MasterPassEvent>()
}

/** View binding of layout/fragment_masterpass_webview.xml. */
class MasterpassWebViewBinding(
    private val rootView: View,
    @JvmField val exitButton: ImageView,
    @JvmField val toolbarTitle: TextView,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = MasterpassWebViewBinding(
            view,
            view.requiredView(R.id.exitButton),
            view.requiredView(R.id.toolbarTitle),
            view.requiredView(R.id.webView),
        )
    }
}
