package app.checkout.orderlist

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import app.flow4.EventBus
import app.util7.ViewHelpers

class LifecycleCollectorJob(
    val fragment: OrderListFragment,
    val viewModel: OrderListFragment,
    val variant: Int,
) {
    suspend operator fun invoke() {
        // Any failure other than cancellation is caught and reported as an event keyed by the
        // fragment tag, or an empty tag when null.
        runCatching {
            fragment.viewLifecycleOwner.lifecycle
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
                    OrderListCoroutine(variant, viewModel).invoke()
                }
        }.onFailure {
            if (it is CancellationException) throw it
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
