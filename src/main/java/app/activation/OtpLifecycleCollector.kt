/*
 * Runs an OtpFlowCollector while the fragment's view lifecycle is at least STARTED, and restarts
 * it each time the lifecycle returns to STARTED. The lifecycle comes from fragment, while the
 * collected flows come from parent.
 */
package app.activation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

class OtpLifecycleCollector(private val scenario: Int, private val fragment: OtpFragment, private val parent: OtpFragment) {
    suspend operator fun invoke() {
        runCatching<Unit> {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                OtpFlowCollector(scenario, parent)()
            }
        }.onFailure {
            // Cancellation is rethrown so that stopping the coroutine is not reported as a
            // failure.
            if (it is CancellationException) throw it
            // Reports the failure with the fragment's tag
            ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
        }
    }
}
