/*
 * Shows consent content in a WebView page that shares its parent fragment's ConsentViewModel. The
 * close icon sends OutfitSkuSelectedEvent through a 600 ms debounced listener. The WebView runs
 * with JavaScript and DOM storage on and with geolocation and form saving off.
 */
package app.consent

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.viewBinding
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

internal class AppConsentWebViewFragment :
    ConsentBaseFragment(0) {

    private val binding by viewBinding(ConsentWebViewBinder)
    /**
     * Resolving the view model from requireParentFragment gives this page the hosting fragment's
     * instance, and it throws if the fragment has no parent fragment.
     */
    override val viewModel: ConsentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.closeImageView.setDebouncedClickListener(600L) { viewModel.penetrate(OutfitSkuSelectedEvent) }
        binding.webView.settings.apply {
            setCacheMode(-1)
            setBlockNetworkImage(false)
            setLoadsImagesAutomatically(true)
            setLoadWithOverviewMode(true)
            setUseWideViewPort(true)
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)
            setGeolocationEnabled(false)
            setSaveFormData(false)
            setNeedInitialFocus(false)
            setMinimumFontSize(2)
            setMinimumLogicalFontSize(2)
        }
        // A default WebViewClient makes link navigations load inside this WebView instead of being
        // handed to another app.
        binding.webView.webViewClient = WebViewClient()
        viewLifecycleOwner.lifecycleScope.launch { viewModel.state.collect { } }
    }
}
