/*
 * Keeps one of the sheet's flows collected only while the fragment's view lifecycle is at least
 * STARTED, and restarts that collection each time the view returns to STARTED. Any failure other
 * than cancellation is caught here and reported by dispatching AnalyticsLogger on a registry keyed
 * by the fragment's tag.
 */
package app.sorting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.events.SavedStateHandleRegistry
import app.extensions.dispatchEvent
import app.analytics.AnalyticsLogger
import kotlin.coroutines.cancellation.CancellationException

class LifecycleCollector0(private val flowIndex: Int,
    private val fragmentSortingState: SelectionBottomSheetFragment,
    private val bottomSheet: SelectionBottomSheetFragment
) {
    suspend operator fun invoke() {
        val repeatOnLifecycleState: Lifecycle.State = Lifecycle.State.STARTED
        try {
            val viewLifecycle = fragmentSortingState.viewLifecycleOwner.lifecycle
            viewLifecycle.repeatOnLifecycle(repeatOnLifecycleState) {
                 SortingStateCollector0(flowIndex, bottomSheet ).invoke()
            }
        } catch (e: Throwable) {
            // Cancellation must keep propagating, or the coroutine would not stop when the
            // lifecycle or its scope ends.
            if (e is CancellationException) throw e
            val bus = SavedStateHandleRegistry(fragmentSortingState.tag ?: "")
            bus.dispatchEvent(AnalyticsLogger)
        }
    }
}
