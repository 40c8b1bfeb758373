/*
 * Runs CalbeRelCollector while the parent fragment's view is started, and sends an event bus
 * report tagged with that fragment's tag when collection fails.
 */
package app.calberel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

class CalbeRelLifecycleCollector(
    private val parentFragment: CalbeRelFragment,
    private val fragment: CalbeRelFragment,
    private val variant: Int
) {

    suspend fun collect() {
        // Any failure other than cancellation is caught and reported instead of being rethrown.
        runCatching {
            val lifecycle = parentFragment.viewLifecycleOwner.lifecycle
            // Restarts collection each time the view lifecycle reaches STARTED and cancels it
            // below that state, so handlers never run on a stopped view.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CalbeRelCollector(fragment, variant).collect()
            }
        }.onFailure {
            // Rethrown so that coroutine cancellation still reaches the caller.
            if (it is CancellationException) throw it
            val tag = parentFragment.tag ?: ""
            ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
        }
    }
}
