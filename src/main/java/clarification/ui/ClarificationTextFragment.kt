/*
 * Shows a full-screen bottom sheet with two tabs over a web view, where each tab loads a URL read
 * from localized strings, plus an optional header whose back action dismisses the sheet.
 * onViewCreated configures the web view first, then adds the tabs, loads the first page and only
 * then starts listening for tab changes. stringResourceManager must be assigned before the view is
 * created.
 */
package clarification.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import app.creditcard.webview.BaseBottomSheetFragment
import app.locale.LocalizedStrings
import com.lcw.feature.databinding.BottomSheetFragmentClarificationTextBinding
import com.belrator.android.R
import jv.TabSelectedListener
import app.util.viewBinding
import clarification.ClarificationWebViewClient as AppWebViewClient

class ClarificationTextFragment :
    BaseBottomSheetFragment() {

    private val binding by viewBinding<BottomSheetFragmentClarificationTextBinding>(ClarificationTextBindingFunction())
    lateinit var stringResourceManager: LocalizedStrings

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            binding.webView.settings.apply{
                blockNetworkImage = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                loadsImagesAutomatically = true
                setGeolocationEnabled(false)
                setNeedInitialFocus(false)
                minimumFontSize = 2
                minimumLogicalFontSize = 2
                domStorageEnabled = true
                javaScriptEnabled =true
                loadWithOverviewMode = true
                // Wide viewport together with overview mode fits the page's width to the screen.
                useWideViewPort = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            binding.webView.isHapticFeedbackEnabled = false
            binding.webView.webViewClient = AppWebViewClient(1)

        binding.apply {
            tabLayout.addTab(tabLayout.newTab().setText(stringResourceManager.getString(R.string.clarificationTextTwoLines)))
            tabLayout.addTab(tabLayout.newTab().setText(stringResourceManager.getString(R.string.clarificationMarketplaceTextTwoLines)))
            // Tab 0 is selected before any listener is attached, so no listener fires here, and
            // the first page is loaded directly on the next line.
            tabLayout.selectTab(tabLayout.getTabAt(0))
            webView.loadUrl(stringResourceManager.getString(R.string.clarificationText1))
            // Position 0 loads the first page, and any other position, meaning the second tab,
            // loads the second.
            tabLayout.addOnTabSelectedListener(TabSelectedListener { position ->
                webView.loadUrl(if (position.position == 0) {
                    stringResourceManager.getString(R.string.clarificationText1)
                } else {
                    stringResourceManager.getString(R.string.clarificationText2)
                })
            })

            // Only a null arguments bundle falls back to true, because Bundle.getBoolean returns
            // false for a missing key, so a bundle without showHeader hides the header and leaves
            // its title empty.
            val showHeader = arguments?.getBoolean("showHeader") ?: true
            val headerTitle = if (showHeader) {
                stringResourceManager.getString(R.string.customerPrivacyPolicy)
            } else ""
            headerComponentView.updateHeader(headerTitle, onBackClick = {
                dismiss()
            }, isVisible = showHeader)
        }
    }
}
