/*
 * Runs a ForgotPasswordCollector of the given kind only while the fragment's view is at least
 * STARTED, and restarts it each time the view returns to that state. Any failure other than
 * cancellation is sent to an event bus keyed by the fragment's tag.
 */
package app.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import app.analytics.fragment.AnalyticsLogger
import app.util7.ViewHelpers
import app.flow4.EventBus

class LifecycleCollectionScope(
    private val kind: Int,
    private val fragment: ForgotPasswordFragment,
) {
    suspend fun collect() {
        try {
            fragment.viewLifecycleOwner.lifecycle
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ForgotPasswordCollector(kind, fragment).collect()
                }
        } catch (e: Throwable) {
            // Cancellation must be rethrown so that stopping the view lifecycle still ends this
            // coroutine instead of being logged as an error.
            if (e is CancellationException) throw e
            ViewHelpers.dispatchEvent(
                EventBus(fragment.tag.orEmpty()),
                AnalyticsLogger
            )
        }
    }
}
