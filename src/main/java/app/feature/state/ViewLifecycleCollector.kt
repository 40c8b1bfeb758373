/*
 * Feeds one of three view model flows into the fragment's handlers while its view lifecycle is at
 * least STARTED, with i choosing the flow: 0 for UI state, 1 for labels, anything else for events.
 * repeatOnLifecycle cancels collection on stop and restarts it on the next start. collectLatest
 * cancels an unfinished handler call when a newer value arrives.
 */
package app.feature.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ViewLifecycleCollector(
    private val fragment: UpdateStoreAddressFragment,
    private val host: UpdateStoreAddressFragment,
    private val i: Int
) {

    // Collects one view model flow while the view is at least STARTED; failures are reported with the fragment tag.
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (i) {
                    0 -> host.viewModel.value.uiStateFlow.collectLatest {
                        host.onUiState(it)
                    }
                    1 -> host.viewModel.value.labelsFlow.collectLatest {
                        host.onLabels(it)
                    }
                    else -> host.viewModel.value.eventsFlow.collectLatest {
                        host.onEvent(it)
                    }
                }
            }
        }.onFailure {
            // Cancellation is rethrown so stopping still ends the coroutine; other failures are
            // posted with the fragment tag, using empty when null.
            if (it is CancellationException) throw it
            val tag = fragment.tag ?: ""
            ViewHelpers.post(EventBus(tag), AnalyticsLogger)
        }
    }
}
