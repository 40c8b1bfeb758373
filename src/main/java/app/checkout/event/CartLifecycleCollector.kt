/*
 * Collects one view-model flow of the basket fragment through CartStateCollector while the
 * fragment's view lifecycle is STARTED or above; repeatOnLifecycle cancels the collection when the
 * view stops and starts a fresh one each time it starts again.
 */
package app.checkout.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class CartLifecycleCollector(
    private val owner: BasketFragment,
    private val handler: BasketFragment,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CartStateCollector(variant, handler).invoke(this)
            }
        }.onFailure {
            // Cancellation is rethrown; other failures are dispatched here instead of being rethrown.
            if (it is CancellationException) throw it
            // A null fragment tag becomes an empty string here, and once the event is dispatched
            // the failure is swallowed, so invoke returns normally.
            ViewHelpers.dispatchEvent(EventBus(owner.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
