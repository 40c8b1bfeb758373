/*
 * Runs one coupon stream collector whenever the fragment's view is started, and reports any
 * failure other than cancellation under the fragment tag.
 */
package app.checkout2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.flow4.EventBus.Companion.dispatchEvent
import kotlin.coroutines.cancellation.CancellationException

suspend fun CouponLifecycleCollector(
    fragment: Fragment,
    host: CouponBottomSheetFragment,
    kind: Int
) {
    runCatching {
        // repeatOnLifecycle cancels the collector on stop, starts it again on the next start, and
        // only returns once the lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CouponCodeCollector(host, kind)
        }
    }.onFailure {
        // Cancellation is rethrown so that an ending scope still stops this coroutine and is not
        // reported as a failure.
        if (it is CancellationException) throw it
        // Only the fragment tag is reported, not the failure itself.
        dispatchEvent(
            EventBus(
            fragment.tag.orEmpty()), AnalyticsLogger
        )
    }
}
