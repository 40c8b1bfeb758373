/*
 * Shows a share bottom sheet whose buttons pass taps to ProductShareViewModel, and whose labels,
 * URL, title and icon visibility follow two view-model flows. Each flow is collected in its own
 * coroutine on the view lifecycle. Collection runs only while the view is at least STARTED, so
 * updates pause while the sheet is stopped. Arguments are set only through the companion factory.
 */
package app.productshare

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.quicklook.LayoutFragmentBase
import app.util.viewBinding
import com.lcw.feature.precheckout.presentation.databinding.FragmentShareBottomSheetBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CancellationException

class ShareSheetFragment : LayoutFragmentBase(14) {

    override val viewModel: ProductShareViewModel by viewModels()

    /**
     * The binding comes from ShareSheetBinder.binder, so it is available only once the view
     * exists.
     */
    val binding: FragmentShareBottomSheetBinding by viewBinding(ShareSheetBinder.binder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener is debounced with an interval of 600, so repeated taps inside that window
        // do not fire a second share.
        binding.llWhatsapp.setDebouncedClickListener(600L) { viewModel.shareToWhatsApp() }
        binding.llTwitter.setDebouncedClickListener(600L) { viewModel.shareToTwitter() }
        binding.llFacebook.setDebouncedClickListener(600L) { viewModel.shareToFacebook() }
        binding.llInstagram.setDebouncedClickListener(600L) { viewModel.shareInstagram() }
        binding.llMore.setDebouncedClickListener(600L) { viewModel.onClickMoreShare() }
        binding.llLink.setDebouncedClickListener(600L) { viewModel.onClickCopy() }
        binding.ivShareClose.setDebouncedClickListener(600L) { dismiss() }
        // runCatching wraps the whole repeatOnLifecycle call, so any exception thrown while
        // collecting ends this collector for good rather than skipping one emission.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels an unfinished update when a newer state arrives, and
                    // the four labels are rewritten together from each state.
                    viewModel.viewState.collectLatest { state ->
                        binding.tvWhatsapp.text = state.whatsAppLabel
                        binding.tvTwitter.text = state.twitterLabel
                        binding.tvFacebook.text = state.facebookLabel
                        binding.tvMore.text = state.moreLabel
                    }
                }
            }.onFailure {
                // Cancellation is rethrown so that destroying the view still cancels this
                // coroutine; without this, runCatching would swallow it.
                if (it is CancellationException) throw it
                // Any other failure dispatches an event through an EventBus built from the
                // fragment tag, or from an empty string when the tag is null.
                EventBus(this@ShareSheetFragment.tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
        // This is a separate coroutine, so a failure in the uiState collector leaves the viewState
        // collector running.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest { state ->
                        binding.tvShareUrl.text = state.shareUrl
                        binding.tvTitle.text = state.title
                        // Setting isVisible to false makes the row GONE, so the remaining share
                        // options close up.
                        binding.llWhatsapp.isVisible = state.whatsAppIconIsVisible
                        binding.llTwitter.isVisible = state.twitterIconIsVisible
                        binding.llFacebook.isVisible = state.facebookIconIsVisible
                        binding.llInstagram.isVisible = state.instagramIconVisible
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                EventBus(this@ShareSheetFragment.tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
    }

    companion object {
        /** The sheet for [shareUrl] and its encoded form, under [title]; a null title is stored as null. */
        fun newShareFragment(shareUrl: String, encodedShareUrl: String, title: String?): ShareSheetFragment =
            ShareSheetFragment().apply {
                // Whatever reads these arguments must use these exact keys.
                arguments = bundleOf("shareUrl" to shareUrl, "encodedShareUrl" to encodedShareUrl, "title" to title)
            }
    }
}
