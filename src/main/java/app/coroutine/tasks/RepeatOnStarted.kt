/*
 * Runs one of the fragment's collections each time the view lifecycle reaches STARTED and cancels
 * it when the lifecycle drops below that state. Cancellation is rethrown, so structured
 * cancellation still propagates, while any other failure dispatches an event.
 */
package app.coroutine.tasks

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import eventdispatch.dispatchEvent
import app.flow4.EventBus
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun repeatOnStarted(
    tab: Int,
    block: MyDiscountsFragment,
    fragment: MyDiscountsFragment
) {
    val error = kotlin.runCatching {
        // The lifecycle comes from block while collection reads from fragment.
        block.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectState(tab, fragment)
        }
    }
    // a failed collection is reported under the fragment's tag
    error.onFailure {
        if (it is CancellationException) throw it
        dispatchEvent(
            EventBus(block.tag.orEmpty()),
            AnalyticsLogger
        )
    }
}
