/*
 * Runs a ReturnOptionStateCollector for target whenever the view lifecycle of fragment is at least
 * STARTED. repeatOnLifecycle stops the collector when the lifecycle falls below STARTED and starts
 * it again on return. Non-cancellation failures become a FragmentFailureEvent sent to
 * AnalyticsLogger.
 */
package app.checkout.returns

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.FragmentFailureEvent
import app.analytics.AnalyticsLogger
import app.util7.dispatchEvent
import kotlinx.coroutines.CancellationException

suspend fun lifecycleStartedTaskSet(
    switchIndex: Int,
    fragment: ReturnOptionFragment,
    target: ReturnOptionFragment,
) {
    runCatching {
        // The lifecycle is read from fragment, but only target is handed to the collector.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ReturnOptionStateCollector(switchIndex, target)
        )
    }.onFailure { throwable ->
        // Cancellation is passed on; any other failure is reported under the fragment's tag
        if (throwable is CancellationException) throw throwable
        // A null tag becomes an empty string here.
        FragmentFailureEvent(fragment.tag.orEmpty()).dispatchEvent(AnalyticsLogger)
    }
}
