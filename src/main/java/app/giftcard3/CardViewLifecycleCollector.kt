/*
 * Runs the credit-card load collector only while the fragment's view is at least STARTED. The
 * whole run sits in runCatching, so any thrown failure becomes an event dispatched through
 * ViewHelpers instead of propagating.
 */
package app.giftcard3

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import kotlinx.coroutines.CoroutineScope
import app.util7.ViewHelpers

class CardViewLifecycleCollector(
    private val fragment: MyCreditCardFragment,
    private val parent: MyCreditCardFragment,
    private val dispatch: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewResult = kotlin.runCatching {
            // Suspends until the view lifecycle is destroyed; the block is cancelled when the view
            // drops below STARTED and relaunched each time it returns.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                CreditCardLoadCollector(null, parent, dispatch)
            )
        }
        // A failed collection is reported under the fragment's tag
        if (viewResult.isFailure) {
            val fragmentName = fragment.tag ?: ""
            ViewHelpers.dispatchEvent(EventBus(fragmentName), AnalyticsLogger)
        }
    }
}
