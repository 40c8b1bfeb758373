/*
 * Runs a PickPointCoroutine for the given case each time the fragment's view lifecycle reaches
 * STARTED, and cancels it when the lifecycle drops below STARTED. Any other failure is reported
 * through an EventBus keyed by the fragment tag.
 */
package app.address2

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.util7.ViewHelpers
import app.flow4.EventBus
import kotlin.coroutines.cancellation.CancellationException

internal class ViewLifecycleJob(
    private val caseId: Int,
    private val fragment: PickPointMapFragment,
    private val viewModel: PickPointMapFragment
) {
    suspend fun run() {
        runCatching {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PickPointCoroutine(caseId, viewModel, null).invoke(this)
            }
        }.onFailure {
            // Rethrowing cancellation keeps the lifecycle-driven cancellation working instead of
            // reporting it as an error.
            if (it is CancellationException) throw it
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
