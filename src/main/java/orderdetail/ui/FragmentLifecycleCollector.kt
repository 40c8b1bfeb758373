/*
 * Each time the fragment's view lifecycle reaches STARTED, this starts an
 * OrderDetailStateCollector for kind, and cancels it when the view drops below STARTED. Any
 * throwable is sent to an EventBus keyed by the fragment tag instead of being rethrown.
 */
package orderdetail.ui

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers

class FragmentLifecycleCollector(
    val kind: Int,
    val fragment: OrderDetailFragment,
    val orderDetailFragment: OrderDetailFragment,
) {
    suspend operator fun invoke() {
        try {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                OrderDetailStateCollector(kind, orderDetailFragment).invoke()
            }
        } catch (e: Throwable) {
            // Any failure while collecting is reported, not rethrown.
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
