/*
 * Shows the data-sharing dialog. It renders the view model's strings, routes the two button taps
 * to onAction, and closes when the view model emits DismissEvent. Both flows are collected in
 * coroutines bound to the view lifecycle that run only while STARTED. Any failure other than
 * cancellation is reported to AnalyticsLogger under the fragment tag instead of being thrown.
 */
package app.ixvitec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.quicklook.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import app.util.viewBinding
import app.flow4.EventBus
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import app.analytics.AnalyticsLogger
import app.util.sync.AuthTabHelper
import textutil.fromHtml
import app.flow4.EventBus.Companion.dispatchEvent
import kotlinx.coroutines.CancellationException

class DataSharingDialogFragment : LayoutFragmentBase(26) {
    override val viewModel: DataSharingViewModel by viewModels()

    private val binding by viewBinding(DataSharingBindFunction.BINDER)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        // This scope is tied to the view, not the fragment, so both collectors are cancelled when
        // the view is destroyed.
        val lifecycleScope =  viewLifecycleOwner.lifecycleScope
        lifecycleScope.launch {
            // Collection failures are reported instead of crashing the dialog
            runCatching {
                // Collection stops below STARTED and restarts on return; since state is a
                // StateFlow, each restart first re-applies the current strings.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect {
                        binding.tvInfo.text = it.insiderPermissionText
                        binding.denyButton.text = it.noText
                        binding.confirmButton.text = it.yesText
                        binding.tvSubTitle.text = it.redirectProfileText.fromHtml()
                    }
                }
            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown here to let the
                // coroutine stop normally rather than be reported.
                if (it is CancellationException) throw it
                val name = tag ?: ""
                val event = EventBus(name)
                dispatchEvent(event, AnalyticsLogger)
            }
        }
        lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Events sent while the dialog is stopped wait in the view model's channel and
                    // arrive when collection restarts.
                    viewModel.eventFlow.collect {
                        when (it) {
                            DismissEvent -> {
                                dismiss()
                            }
                        }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                val name = tag ?: ""
                val event = EventBus(name)
                dispatchEvent(event, AnalyticsLogger)
            }
        }

        binding.confirmButton.setDebouncedClickListener(600L) {
            viewModel.onAction(BasketArgs)
        }

        binding.denyButton.setDebouncedClickListener(600L) {
            viewModel.onAction(AmountInfoDtoSerializer)
        }

        // With cancel turned off, closing goes through the DismissEvent path above.
        isCancelable = false
    }

    companion object {
        val DEFAULT_CONFIG = AuthTabHelper(2)
    }
}
