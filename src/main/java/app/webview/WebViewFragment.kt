package app.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.address.HiltBaseFragment
import app.util.viewBinding
import com.lcw.feature.checkout.presentation.databinding.FragmentMobileExpressWvBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class WebViewFragment : HiltBaseFragment(8) {
    val binding: FragmentMobileExpressWvBinding by viewBinding(FragmentMobileExpressWvBinding::bind)
    override val viewModel: WebViewModel by viewModels()

    // The navigator and controller under the names the page's event collector (r_2's kind 4)
    // reads them by.
    val router get() = navigator
    val navigationOwner get() = analyticsComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // Each effect is shown by app.webview.WebViewEffects (handleUiEffect).
        // Collection stops when the view is destroyed. collectLatest cancels an unfinished handler
        // when a newer effect arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEffect.collectLatest { handleUiEffect(it) }
        }
        // The client must be set before any load, so navigation goes through
        // MobileExpressWebViewClient.
        binding.webView.webViewClient = MobileExpressWebViewClient(this, 0)
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            // Pages are always fetched from the network, never from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            setNeedInitialFocus(false)
        }
        // Taps within 600 ms are ignored. Back goes through the dispatcher, so registered back
        // callbacks still run.
        binding.exitButton.setDebouncedClickListener(600L) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Sent last so that the first load happens after the client and settings are in place.
        viewModel.handleAction(InitWebView)
    }
}
