/*
 * Collects a StateCollector for the given kind while the fragment's view lifecycle is at least
 * STARTED, cancelling it when the view stops and relaunching it when it restarts, and reports any
 * failure other than cancellation through ViewHelpers.
 */
package app.contact

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.analytics.AnalyticsLogger
import kotlin.coroutines.cancellation.CancellationException

class LifecycleCollector(
    private val fragment: ContactInfoViewModel,
    private val host: ContactInfoViewModel,
    private val kind: Int,
) {
    suspend fun collectIn() {
        val result = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
            ) {
                StateCollector(kind, host).collectIn(this)
            }
        }
        val error = result.exceptionOrNull()
        // Cancellation is rethrown so the calling coroutine still stops, since runCatching would
        // otherwise swallow it.
        if (error is CancellationException) throw error
        if (error != null) {
            val tag = fragment.tag
            val s = tag ?: ""
            ViewHelpers.submitEvent(EventBus(s), AnalyticsLogger)
        }
    }
}
