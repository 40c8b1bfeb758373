/*
 * Feeds three view model streams into the result fragment's views while its view lifecycle is at
 * least STARTED. collectOnViewLifecycle wraps collectViewModel, which picks a stream by kind and
 * hands each value to handleViewModelValue. That function does one of three things: it shows a
 * message or bottom sheet, fills the two adapters and the share URL, or sets the title and button
 * text.
 */
package taltatia

import app.analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import bundles.BundleBuilder
import clarification.ui.ClarificationTextBottomSheetFragment
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.belrator.android.R
import errors.ViewCollectionError
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.cancellation.CancellationException
import reporting.ErrorReporter

/**
 * Collects the view model stream selected by [kind] while the view lifecycle is at least
 * STARTED. A failure is reported with the fragment's tag.
 */
suspend fun collectOnViewLifecycle(fragment: Fragment, resultFragment: PelsaBexResultFragment, kind: Int) {
    val result = runCatching {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectViewModel(resultFragment, kind)
        }
    }
    // Cancellation is rethrown; any other throwable from the collection is reported, not rethrown.
    val error = result.exceptionOrNull()
    // runCatching also catches CancellationException, so without this check a cancelled collection
    // would be reported as an error.
    if (error is CancellationException) throw error
    if (error != null) {
        val tag = fragment.tag
        ErrorReporter.report(ViewCollectionError(tag ?: ""), AnalyticsLogger)
    }
}

// Kind 0: one-off effects, kind 1: share link state, other kinds: result title state.
suspend fun collectViewModel(fragment: PelsaBexResultFragment, kind: Int) {
    when (kind) {
        // collectLatest cancels handling of a value when a newer one arrives, but
        // handleViewModelValue does not suspend, so each value is handled in full.
        0 -> fragment.getViewModel().effects.collectLatest { handleViewModelValue(fragment, 0, it) }
        1 -> fragment.getViewModel().shareState.collectLatest { handleViewModelValue(fragment, 1, it) }
        else -> fragment.getViewModel().titleState.collectLatest { handleViewModelValue(fragment, 2, it) }
    }
}

fun handleViewModelValue(fragment: PelsaBexResultFragment, kind: Int, value: Any?) {
    when (kind) {
        0 -> {
            // Effects other than LinkCopied and OpenClarificationText are ignored.
            if (value == LinkCopied) {
                SliderDownMessageView.showMessage(
                    fragment.getBinding().sdMessage,
                    fragment.stringResourceManager.getString(R.string.linkCopied)
                )
            } else if (value is OpenClarificationText) {
                val sheet = ClarificationTextBottomSheetFragment()
                // Arguments are attached before show so the sheet can read showHeader = true from
                // them.
                sheet.arguments = BundleBuilder.bundleOf("showHeader" to true)
                sheet.show(fragment.parentFragmentManager, "ClarificationTextBottomSheetFragment")
            }
        }
        1 -> {
            // The cast throws ClassCastException for any other type; collectViewModel only sends
            // shareState values under kind 1.
            val state = value as ShareLinkState
            val adapter = fragment.resultMessageAdapter
            adapter.config = state.messageConfig
            adapter.submitItems(state.resultMessages)
            fragment.shareIconAdapter.submitItems(state.shareIcons)
            fragment.getBinding().tvShareUrl.setText(state.shareUrl)
        }
        else -> {
            // Kind 2 and any other unmatched kind land here, so the value must be a
            // ResultTitleState.
            val state = value as ResultTitleState
            val binding = fragment.getBinding()
            binding.tvResultTitle.setText(state.title)
            binding.btnOk.setText(state.buttonText)
        }
    }
}
