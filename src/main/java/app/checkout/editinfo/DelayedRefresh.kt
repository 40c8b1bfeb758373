/*
 * Repeats a DelayedRefresh of the target each time the fragment's view lifecycle reaches STARTED,
 * and cancels it when the view stops. Any failure other than cancellation is logged as non-fatal
 * instead of being thrown.
 */
package app.checkout.editinfo

import app.analytics.AnalyticsLogger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException

class ViewLifecycleRefresh(
    private val fragment: Intro,
    private val target: Intro,
    private val mode: Int,
) {
    suspend fun refresh() {
        runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
            ) {
                DelayedRefresh(target, mode).refresh()
            }
        }.onFailure {
            // Rethrowing cancellation lets the caller's coroutine stop as it should.
            if (it is CancellationException) throw it
            // Failures are reported with the fragment's tag.
            analytics.AnalyticsLogger.logNonFatal(
                model.FragmentFailure(fragment.tag.orEmpty()),
                reporting.DefaultReportConfig,
            )
        }
    }
}
