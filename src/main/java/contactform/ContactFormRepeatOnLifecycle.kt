/*
 * Runs the block each time the fragment's view lifecycle reaches STARTED and cancels it when the
 * view drops below that state, suspending until the lifecycle is destroyed.
 */
package contactform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

internal suspend fun ContactFormFragment.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    runCatching {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }.onFailure {
        // runCatching also catches CancellationException, so it is rethrown here; otherwise a
        // normal cancellation would be reported as a failure.
        if (it is CancellationException) throw it
        // Failures are reported with the fragment's tag
        ViewHelpers.dispatchEvent(EventBus(tag.orEmpty()), AnalyticsLogger)
    }
}
