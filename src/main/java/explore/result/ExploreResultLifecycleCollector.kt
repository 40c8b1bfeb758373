package explore.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException

import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers
import app.flow4.EventBus

internal class ExploreResultLifecycleCollector(
    private val caseIndex: Int,
    private val fragment: ExploreResultFragment,
    private val viewModel: ExploreResultFragment
) {

    suspend fun collect(
    ) {
        try {
            // Collection restarts each time the view reaches STARTED and is cancelled below it.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ExploreResultStateCollector(caseIndex, viewModel).collect()
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // Any other throwable from collection is dispatched under the fragment's tag and rethrown,
            // which is empty when the fragment has no tag.
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
            throw t
        }
    }
}
