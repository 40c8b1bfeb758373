/*
 * Runs event collection on the fragment's view lifecycle, restarting it whenever the view reaches
 * STARTED, and reports any throw as an error event.
 */
package app.cart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.events.FragmentErrorEvent
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope

internal class RepeatOnStartedAction(
    private val caseIndex: Int,
    private val flow: ViewEventFlow,
    private val fragment: ViewEventFlow,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val fragment = this.fragment
            // repeatOnLifecycle suspends until the view lifecycle is destroyed. It cancels the
            // block when the lifecycle drops below STARTED and relaunches it on each return to
            // STARTED.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                EventCollectorCoroutine(caseIndex, fragment)
            )
        } catch (e11: Throwable) {
            // A failed collection is reported under the fragment's tag instead of crashing
            ViewHelpers.dispatchEvent(
                FragmentErrorEvent(fragment.tag ?: ""),
                AnalyticsLogger
            )
        }
    }
}
