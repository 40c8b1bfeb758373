/*
 * Runs one section of the stylist collector each time the view reaches STARTED and cancels it when
 * the view drops below that state. Any failure other than cancellation is reported to an event bus
 * tagged with the fragment's tag, or an empty tag if there is none.
 */
package pelriro

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

internal suspend fun Fragment.collectWhileStarted(section: Int, fragment: PelriRoFragment) {
    runCatching {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.stylistEffectCollector(section)
        }
    }.onFailure {
        // Cancellation is rethrown, because runCatching would otherwise swallow it and keep the
        // coroutine from ending normally.
        if (it is CancellationException) throw it
        // Failures while collecting are reported with this fragment's tag.
        ViewHelpers.dispatchEvent(
            EventBus(tag.orEmpty()),
            AnalyticsLogger
        )
    }
}
