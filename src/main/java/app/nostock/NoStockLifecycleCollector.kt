/*
 * Runs one no-stock flow collection while the fragment's view lifecycle is at least STARTED,
 * restarting it on each return to that state.
 */
package app.nostock

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

suspend fun NoStockLifecycleCollector(value: Int, fragment: Fragment, noStockResultFragment: NoStockResultFragment) {
    val launchCatching = runCatching { fragment.getViewLifecycleOwner().lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { NoStockFlowCollector(value, noStockResultFragment) } }
    // A failed collection is reported under the fragment's tag.
    val error = launchCatching.exceptionOrNull()
    // runCatching also traps cancellation, so it is rethrown here to keep coroutine cancellation
    // working. Any other failure is dispatched as an event.
    if (error is CancellationException) throw error
    if (error != null) {
        ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
    }
}
