/*
 * Runs tutorial work while the fragment's view is at least STARTED, restarting it on each start
 * and cancelling it on stop, and reports any other failure through an event bus.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.flow4.EventBus

import app.util7.ViewHelpers

import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CancellationException

class ViewLifecycleCollector(
    private val fragment: Fragment,
    private val tutorialFragment: TutorialFragment,
    private val variant: Int,
) {
    suspend fun collect() {
        try {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, LifecycleBlock(variant, null, tutorialFragment))
        } catch (t: Throwable) {
            // Rethrown so cancellation on view destruction still ends the coroutine instead of
            // being reported.
            if (t is CancellationException) throw t
            // Failures are reported with the fragment tag
            val tag = fragment.tag ?: ""
            ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
        }
    }
}
