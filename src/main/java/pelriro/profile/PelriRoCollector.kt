package pelriro.profile

import app.analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import base.PaymentFailedEvent
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

/**
 * Runs the block chosen by [index] while the fragment's view is at least started
 * and reports any failure with the fragment's tag.
 */
internal suspend fun PelriRoCollector(
    index: Int,
    fragment: Fragment,
    owner: PelriRoProfileFragment
) {
    try {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Any index but 0 or 1 picks the third block.
        val block: suspend CoroutineScope.() -> Unit = when (index) {
            0 -> ProfileScreenCollector(null, owner, 0)
            1 -> ProfileScreenCollector(null, owner, 1)
            else -> PaymentFailedEvent(owner, null)
        }
        // Suspends until the view is destroyed; the block is cancelled below STARTED and restarted
        // on returning to it.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    } catch (t: Throwable) {
        if (t is CancellationException) throw t
        // Failures other than cancellation are reported, not rethrown.
        ViewHelpers.dispatchEvent(
            EventBus(fragment.tag ?: ""),
            AnalyticsLogger
        )
    }
}
