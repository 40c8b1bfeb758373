package returnexchange

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import errors.TaggedError
import app.util7.ViewHelpers
import app.analytics.AnalyticsLogger
import kotlin.coroutines.cancellation.CancellationException

class ReturnExchangeLifecycleCollector(
    val lifecycleFragment: ProductReturnExchangeFragment,
    val fragment: ProductReturnExchangeFragment,
    val kind: Int,
) {
    /**
     * Collection runs only while the view lifecycle is at least STARTED and restarts on each
     * start. Any failure but cancellation is caught and reported with the tag, or an empty tag;
     * cancellation is rethrown.
     */
    suspend fun collect() {
        val result = runCatching {
            lifecycleFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ReturnExchangeFlowCollector(kind, fragment).collect()
            }
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            val tag = lifecycleFragment.tag
            ViewHelpers.report(TaggedError(tag ?: ""), AnalyticsLogger)
        }
    }
}
