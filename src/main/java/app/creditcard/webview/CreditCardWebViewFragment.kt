/*
 * Shows the card payment page in a full-height bottom sheet that hosts a WebView. When the view is
 * created, the fragment collects view model events. A CreditCardWVUrl event installs a progress
 * client and a redirect client on the WebView and then loads the url. The exit button dismisses
 * the sheet, a show listener pins the sheet expanded, and the root view is sized to the screen
 * height.
 */
package app.creditcard.webview

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.view.binding.FragmentCreditCardWebViewBinding
import ui.util.setDebouncedClickListener

class CreditCardWebViewFragment : BaseBottomSheetFragment() {

    override val isFullHeight: Boolean = true

    val viewModel: CreditCardWebViewModel by viewModels()
    val binding by binding<FragmentCreditCardWebViewBinding>(binder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so a recreated view collects again and gets
        // the replayed event.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is CreditCardWVUrl -> {
                        binding.webView.apply {
                            webChromeClient = WebChromeProgressClient(this@CreditCardWebViewFragment)

                            // Both clients are set before loadUrl so that the first page's
                            // callbacks reach them; the success path becomes the address the
                            // redirect client waits for.
                            webViewClient = RedirectWebViewClient(
                                it.successRedirectPath,
                                this@CreditCardWebViewFragment,
                                it.requestBody,
                                this
                            )
                            loadUrl(it.url)
                        }
                    }
                }
            }
        }

        binding.exitButton.setDebouncedClickListener(600L) {
            dismiss()
        }

        requireDialog().setOnShowListener(
            BottomSheetShowListener()
        )

        // Takes the height in pixels from the system display metrics rather than from the
        // fragment's own context.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            height = screenHeight
        }
    }

    companion object {
        /**
         * Also serves as the result key that RedirectWebViewClient posts under.
         */
        const val TAG = "CreditCardWebViewFragment"
    }
}
