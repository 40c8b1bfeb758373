package cancelorder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CancellationException

internal class CancelReasonLifecycleCollector(
    private val fragment: CancelReasonDialogFragment,
    private val viewModel: CancelReasonDialogFragment,
    private val kind: Int
) {

    suspend fun collectLifecycle() {
        runCatching {
            // Collection restarts each time the view lifecycle reaches STARTED and is cancelled
            // when it drops below.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                CancelReasonCollector(kind, viewModel).collectState()
            }
        }.onFailure {
            if (it is CancellationException) throw it
            // Cancellation is rethrown. Any other failure is dispatched as an event built
            // from the fragment tag, or from an empty string when the tag is unset.
            fragment.tag.orEmpty()
                .let(::EventBus)
                .let { ViewHelpers.dispatchEvent(it, AnalyticsLogger) }
        }
    }
}
