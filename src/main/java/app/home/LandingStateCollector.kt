/*
 * Runs one indexed landing page flow collector whenever the fragment's view is at least STARTED,
 * and starts it again each time the view returns to STARTED. Any failure other than cancellation
 * becomes an analytics event instead of an exception.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

internal class LandingStateCollector(private val fragment: Fragment, private val landingPage: LandingPageFragment) {

    suspend fun collect(index: Int) {
        runCatching {
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LandingPageFlowCollector(index, landingPage).run()
            }
        }.onFailure {
            // Cancellation is rethrown so that stopping or destroying the view lifecycle still
            // ends the coroutine normally.
            if (it is CancellationException) throw it
            // Failures are reported under the fragment's tag instead of crashing the screen.
            ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
        }
    }
}
