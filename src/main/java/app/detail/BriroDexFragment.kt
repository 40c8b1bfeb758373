/*
 * Shows a wallet screen with balance values, a list of transactions and a transfer button, all
 * driven by BriroDexViewModel. Three coroutines run while the view is at least STARTED: one
 * applies each uiState to the views and the list, one binds the text labels, and one handles
 * one-shot events. A click on the button sends an intent to the view model, which answers on
 * eventFlow, and handleEvent then shows a dialog or opens a browser. A collection failure other
 * than cancellation is reported as non-fatal instead of crashing the screen.
 */
package app.detail

import android.os.Bundle
import androidx.core.view.isVisible
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.store2.LayoutFragmentBase
import app.errors.FragmentFlowException
import app.logging.ErrorReporter
import app.logging.level.NonFatalLevel
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import app.wallet2.WalletTransactionAdapter
import com.lcw.feature.checkout.presentation.databinding.FragmentLcwMoneyBinding
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri

class BriroDexFragment : LayoutFragmentBase(4) {
    private val binding: FragmentLcwMoneyBinding by viewBinding(FragmentLcwMoneyBinding::bind)
    override val viewModel: BriroDexViewModel by viewModels()
    // The rows' texts come through the strings that the view model's labels are built from.
    private val adapter by lazy { WalletTransactionAdapter(viewModel.textState.value.stringResourceManager) }

    fun provideViewModel(): BriroDexViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks within 600 ms of the last accepted click are dropped, so a double tap sends only
        // one open-page intent and so only one event.
        binding.buttonBriroDex.setDebouncedClickListener(600L) {
            viewModel.handleIntent(OpenBriroDexPageIntent)
        }
        binding.recyclerViewTransactions.adapter = adapter

        // a collection that fails is reported with the fragment's tag
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Collection is cancelled on each stop and restarted on each start. Because
                // uiState is a StateFlow, a restart re-applies the latest state right away.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect { state ->
                        adapter.submitList(state.model.transactions)
                        // The balance cards' values, the account info line and the transfer button.
                        binding.tvAvailableBalanceValue.text = state.model.availableBalanceString
                        binding.tvBriroDexValue.text = state.model.briroDexString
                        binding.tvRefundMoneyValue.text = state.model.refundMoneyString
                        binding.tvAccountInfoWithMoney.text = state.model.accountInfoWithMoney
                        binding.buttonBriroDex.isVisible = state.model.isTransferButtonVisible
                    }
                }
            }.onFailure {
                // Stopping the view cancels the collection, and runCatching also catches that
                // cancellation. Rethrowing it lets the coroutine end normally instead of reporting
                // a false error.
                if (it is CancellationException) throw it
                // A fragment without a tag is reported with an empty string as the tag.
                ErrorReporter.report(FragmentFlowException(tag ?: ""), NonFatalLevel)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // textState holds a single value, so the labels are bound once on each start.
                    viewModel.textState.collect { labels ->
                        binding.labels = labels
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(FragmentFlowException(tag ?: ""), NonFatalLevel)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Events come from a buffered channel, so an event sent while the view is
                    // stopped is delivered when collection resumes. Each event reaches only one
                    // collector.
                    viewModel.eventFlow.collect { event ->
                        handleEvent(event)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(FragmentFlowException(tag ?: ""), NonFatalLevel)
            }
        }
    }

    override fun onDestroyView() {
        // The delegate has dropped its binding by now, so the list is reached through a new one.
        FragmentLcwMoneyBinding.bind(requireView()).recyclerViewTransactions.adapter = null
        super.onDestroyView()
    }

    /** Shows the wallet's info, or opens the transfer page in the browser. */
    private fun handleEvent(event: BriroDexUiEvent) {
        when (event) {
            // The dialog text is read from the view model's current state at the moment the event
            // is handled, not carried in the event.
            ShowInfoEvent -> AlertDialog.Builder(requireContext())
                .setMessage(viewModel.uiState.value.model.returnMoneyInfo)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            is OpenBriroDexPageEvent -> if (event.url.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            }
        }
    }
}
