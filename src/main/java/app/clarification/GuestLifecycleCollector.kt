/*
 * Runs GuestStateCollector for the given index whenever the fragment's view lifecycle is at least
 * STARTED, cancelling it below that state, and reports failures other than cancellation through
 * ViewHelpers with the fragment tag, or an empty string when the tag is null.
 */
package app.clarification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

class GuestLifecycleCollector(
    private val fragment: GuestFragment,
    private val owner: GuestFragment,
    private val index: Int,
) {

    suspend fun collect() {
        runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                GuestStateCollector(index, owner).collect()
            }
        }.onFailure {
            // Cancellation must propagate, or stopping the lifecycle would be reported as a
            // failure.
            if (it is CancellationException) throw it
            ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
        }
    }
}
