package app.comment.filter

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.cancellation.CancellationException

/**
 * caseIndex picks the stream: 0 uiState, 1 viewState, anything else events.
 */
internal class CommentsFilterLifecycleCollector(private val fragment: CommentFilterFragment, private val host: CommentFilterFragment, private val caseIndex: Int) {
    suspend fun collect() {
        runCatching {
            // Collection stops below STARTED and restarts on return; this suspends until the view
            // lifecycle is destroyed.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each index collects one of the view model's streams while the view is started
                when (caseIndex) {
                    // collectLatest cancels an unfinished render when a newer value arrives.
                    0 -> host.viewModel.uiState.collectLatest { host.renderUiState(it) }
                    1 -> host.viewModel.viewState.collectLatest { host.renderViewState(it) }
                    else -> host.viewModel.events.collectLatest { host.handleEvent(it) }
                }
            }
        }.onFailure {
            // A cancellation is passed on; any other failure is reported instead of rethrown.
            if (it is CancellationException) throw it
            ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger.instance)
        }
    }
}
