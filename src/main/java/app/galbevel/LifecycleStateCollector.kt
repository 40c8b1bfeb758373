/*
 * Runs a ViewStateCollector for its page type each time the fragment's view lifecycle reaches
 * STARTED, and cancels it when the lifecycle falls below STARTED. Any failure other than
 * cancellation is caught and reported as a ScreenErrorEvent. The event carries the fragment tag,
 * or an empty string when the fragment has no tag.
 */
package app.galbevel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import errors.ScreenErrorEvent
import app.flow4.EventBus
import kotlinx.coroutines.CancellationException

class LifecycleStateCollector(
    val pageType: Int,
    val fragment: GalbeVelDialogFragment
) {
    suspend fun collect() {
        val result = kotlin.runCatching {
            val receiver = fragment.viewLifecycleOwner.lifecycle
            val state = Lifecycle.State.STARTED
            receiver.repeatOnLifecycle(state) {
                val pageType = this@LifecycleStateCollector.pageType
                val fragment2 = this@LifecycleStateCollector.fragment
                ViewStateCollector(pageType, fragment2).collect()
            }
        }
        // Cancellation is rethrown so that a cancelled scope still ends this coroutine instead of
        // being logged as a screen error.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        if (result.isFailure) {
            val tag = fragment.tag
            val string = ""
            val string2 = tag ?: string
            EventBus.dispatchEvent(ScreenErrorEvent(string2), AnalyticsLogger)
        }
    }
}
