/*
 * Runs one observer variant while the fragment's view lifecycle is at least STARTED. The observer
 * is cancelled on stop and started again on the next start.
 */
package app.threedsecure

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

class ThreeDSecureLifecycleCollector(
    private val variant: Int,
    private val fragment: Fragment,
    private val sheet: ThreeDSecureBottomSheet
) {
    suspend fun collect() {
        try {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ThreeDSecureStateObserver(variant, sheet).observe()
            }
        } catch (e: Throwable) {
            // Cancellation from stopping or destroying must propagate, so it is rethrown. Any
            // other failure sends an EventBus event tagged with the fragment's tag, or with an
            // empty tag when there is none.
            if (e is CancellationException) throw e
            val tag = fragment.tag ?: ""
            ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
        }
    }
}
