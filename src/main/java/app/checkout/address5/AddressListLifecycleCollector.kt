/*
 * Runs one AddressListEventCollector case each time the fragment's view lifecycle reaches STARTED.
 * repeatOnLifecycle cancels it when the view stops and restarts it on the next start.
 */
package app.checkout.address5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CancellationException

class AddressListLifecycleCollector(
    private val fragment: AddressListFragment,
    private val host: AddressListFragment,
    private val _case: Int,
) {
    suspend fun execute() {
        runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AddressListEventCollector(host, _case).execute()
            }
        }.onFailure {
            // Cancellation is rethrown, so leaving STARTED or destroying the view ends the
            // coroutine normally instead of being reported as a failure.
            if (it is CancellationException) throw it
            // Any failure other than cancellation while collecting is reported with the fragment's tag
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
