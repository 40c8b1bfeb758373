/*
 * Collects while the fragment's view lifecycle is at least STARTED, running StartedStateCollector
 * with the given index each time the lifecycle restarts. CancellationException is rethrown so that
 * coroutine cancellation still propagates. Any other failure dispatches an event keyed by the
 * fragment tag.
 */
package checkout.address.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

class ViewLifecycleCollector(
    private val index: Int,
    private val fragment: AddBillingAddressFragment,
    private val viewModel: AddBillingAddressFragment
) {

    suspend fun collect() {
        Result.runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                StartedStateCollector(index, viewModel, null)
            )
        }.onFailure {
            if (it is CancellationException) throw it
            ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
        }
    }
}
