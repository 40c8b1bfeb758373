/*
 * Runs a flow collector, chosen by id, while the fragment's view lifecycle is at least STARTED. It
 * restarts collection each time the view returns to STARTED and cancels it when the view drops
 * below. Failures other than cancellation are reported rather than thrown.
 */
package orderconfirmation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import errors.LifecycleCollectionError
import reporting.ErrorReporter
import severity.DefaultSeverity

class OrderConfirmationLifecycleCollector(
    private val host: OrderConfirmationFragment,
    private val fragment: OrderConfirmationFragment,
    private val id: Int,
) {
    suspend fun collect() {
        runCatching {
            host.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                OrderConfirmationFlowCollector(id, fragment).collect()
            }
        }.onFailure {
            // Rethrowing cancellation lets coroutine cancellation propagate normally.
            if (it is CancellationException) throw it
            // failures are reported under the fragment's tag
            ErrorReporter.report(LifecycleCollectionError(host.tag ?: ""), DefaultSeverity)
        }
    }
}
