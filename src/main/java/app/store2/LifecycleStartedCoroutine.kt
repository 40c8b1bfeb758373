/*
 * Keeps collectStoreStockStatus running while the fragment's view lifecycle is at least STARTED,
 * cancelling it below that and restarting it on each return; any failure other than cancellation
 * is dispatched as an analytics event instead of propagating.
 */
package app.store2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

class LifecycleStartedCoroutine(
    private val variant: Int,
    private val storeFragment: StoreStockStatusFragment,
    private val viewModel:StoreStockStatusFragment
) {
    suspend fun start(){
        runCatching {
            storeFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED, )
            {
                viewModel.collectStoreStockStatus(
                    variant,
                    viewModel
                )
            }
        }.exceptionOrNull()?.let {
            // Rethrowing cancellation lets the caller's coroutine stop normally.
            if (it is CancellationException) throw it
            // Reports the failure together with the fragment's tag
            ViewHelpers.dispatchEvent(EventBus(storeFragment.tag.orEmpty()), AnalyticsLogger.EVENT)
        }
    }

}
