/*
 * Collects one stream of the bottom sheet, chosen by kind, only while the fragment's view
 * lifecycle is at least STARTED. repeatOnLifecycle cancels collection on stop and restarts it on
 * each return to STARTED.
 */
package app.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers

class LifecycleCollector(
    private val kind: Int,
    private val fragment: SimilarProductsBottomSheet,
    private val viewModel: SimilarProductsBottomSheet
) {
    // Failures while collecting are reported under the fragment's tag
    suspend fun collect() {
        try {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StateCollector(kind, viewModel)(this)
            }
        } catch (e: Throwable) {
            // Cancellation must propagate rather than be reported as a failure.
            if (e is CancellationException) throw e
            ViewHelpers.dispatchEvent(
                EventBus(fragment.tag ?: ""),
                AnalyticsLogger
            )
        }
    }

}
