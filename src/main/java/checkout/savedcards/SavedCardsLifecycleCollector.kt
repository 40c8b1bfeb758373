/*
 * Collects one saved-cards flow while the fragment view is started, and reports any failure other
 * than cancellation as a screen event.
 */
package checkout.savedcards

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import screen.ScreenTagEvent as CollectFailureEvent
import app.flow4.EventBus
import kotlinx.coroutines.CancellationException

suspend fun SavedCardsLifecycleCollector(
    branch: Int,
    savedCardsFragment: SavedCardsFragment
) {
    try {
        // repeatOnLifecycle restarts the collection each time the view returns to STARTED and
        // cancels it below that state.
        savedCardsFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = {
                SavedCardsStateCollector(branch, savedCardsFragment)
            }
        )
    } catch (error: Throwable) {
        // Rethrown so that cancellation propagates instead of being reported.
        if (error is CancellationException) throw error
        EventBus.dispatchEvent(
            CollectFailureEvent(savedCardsFragment.tag ?: ""),
            AnalyticsLogger
        )
    }
}
