/*
 * Runs the fragment's collection lambda each time its view lifecycle reaches STARTED and cancels
 * it when the lifecycle drops below STARTED. Any failure other than cancellation becomes an
 * analytics event.
 */
package app.collection.ui

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.util7.ViewHelpers
import app.flow4.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

class LifecycleStartedCollector(
    private val owner: EditCollectionFragment,
    private val fragment: EditCollectionFragment,
    private val mode: Int
) {

    suspend fun CoroutineScope.collect() {
        runCatching {
            owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED, EditCollectionCollectLambda(
                    collector = mode, owner = fragment
                )::collect
            )
        }.onFailure {
            // Rethrown so that coroutine cancellation still propagates through runCatching.
            if (it is CancellationException) throw it
            // A null tag becomes an empty string.
            ViewHelpers.dispatchEvent(EventBus(owner.tag ?: ""), AnalyticsLogger)
        }
    }
}
