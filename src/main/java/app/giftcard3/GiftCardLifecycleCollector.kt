/*
 * Runs GiftCardLoadCollector with the block's own scope while the fragment's view is at least
 * STARTED. Failures are caught and reported as an event under the fragment's tag, but cancellation
 * is rethrown first.
 */
package app.giftcard3

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import kotlinx.coroutines.CoroutineScope
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

class GiftCardLifecycleCollector(
    private val fragment: MyGiftCardFragment,
    private val parent: MyGiftCardFragment,
    private val dispatch: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewResult = kotlin.runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) { GiftCardLoadCollector(parent, dispatch).invoke(this) }
        }
        // Rethrowing cancellation lets the caller's coroutine stop normally rather than being
        // logged as a failure when the scope is cancelled.
        viewResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // A failed collection is reported under the fragment's tag
        if (viewResult.isFailure) {
            val fragmentName = fragment.tag ?: ""
            ViewHelpers.dispatchEvent(EventBus(fragmentName), AnalyticsLogger)
        }
    }
}
