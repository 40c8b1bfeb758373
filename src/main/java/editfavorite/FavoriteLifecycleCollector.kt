/*
 * Runs FavoriteStateCollector for the given axisKey whenever the fragment's view lifecycle is at
 * least STARTED. Any failure other than cancellation is dispatched as an event through
 * ViewHelpers.
 */
package editfavorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

class FavoriteLifecycleCollector(
    private val fragment: EditFavoriteFragment,
    private val viewModel: EditFavoriteFragment,
    private val axisKey: Int,
) {

    suspend fun collect() {
        try {
            // repeatOnLifecycle cancels the block below STARTED, restarts it on STARTED and
            // returns when the lifecycle is destroyed.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                FavoriteStateCollector(axisKey, viewModel).collect()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that stopping the coroutine still propagates.
            if (e is CancellationException) throw e
            // Any failure other than cancellation is reported with the fragment's tag
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
