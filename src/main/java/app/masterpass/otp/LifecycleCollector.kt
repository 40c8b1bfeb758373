/*
 * Runs the dialog's state collection only while its view lifecycle is at least STARTED, restarting
 * it each time the view comes back to that state. A StateCollector built with the same kind does
 * the collecting, and any failure other than cancellation is reported as an event carrying the
 * fragment's tag.
 */
package app.masterpass.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.fragment.AnalyticsLogger
import app.util7.ViewHelpers
import app.flow4.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

internal class LifecycleCollector(
    private val kind: Int,
    private val fragment: MasterPassDialogFragment,
    private val viewModel: MasterPassDialogFragment,
) {
    suspend fun CoroutineScope.collectLifecycle() {
        val state = Lifecycle.State.STARTED
        try {
            // Reading viewLifecycleOwner throws when the fragment has no view, and that failure is
            // reported below like any other.
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            lifecycle.repeatOnLifecycle(state) {
                with(StateCollector(kind, viewModel)) { collectStates() }
            }
        } catch (error: Throwable) {
            // Rethrowing cancellation keeps the caller's coroutine cancellation intact rather than
            // reporting it as an error.
            if (error is CancellationException) throw error
            // Any failure while collecting is reported with the fragment's tag.
            val tag = fragment.tag.orEmpty()
            ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
        }
    }
}
