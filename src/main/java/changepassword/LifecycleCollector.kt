/*
 * Runs one screen collector only while the fragment's view is at least STARTED, restarting it on
 * each start; any failure other than cancellation ends collection and is reported as an event.
 */
package changepassword

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.cancellation.CancellationException
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.analytics.AnalyticsLogger

class LifecycleCollector(
    private val owner: ChangePasswordFragment,
    private val index: Int
) {
    suspend fun collect() {
        try {
            owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ViewModelFlowCollector(owner, index).collect()
            }
        } catch (e: CancellationException) {
            // Rethrown so stops and view teardown end the coroutine instead of being reported as
            // failures.
            throw e
        } catch (e: Throwable) {
            // Failures are reported under the fragment's tag.
            ViewHelpers.dispatchEvent(EventBus(owner.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
