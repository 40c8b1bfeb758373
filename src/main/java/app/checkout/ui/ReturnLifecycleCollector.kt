/*
 * Runs one of the view-model collections tied to a fragment's view lifecycle. The collection
 * starts when the view reaches STARTED, is cancelled when it drops below STARTED, and restarts on
 * the next STARTED.
 */
package app.checkout.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

class ReturnLifecycleCollector(
    fragment: Fragment,
    viewModel: CompleteReturnFragment,
    viewType: Int
) {
    private val fragment = fragment
    private val viewModel = viewModel
    private val viewType = viewType

    suspend fun run() {
        try {
            // Suspends until the view lifecycle is destroyed, so run ends only then or on failure.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED) {
                ReturnViewModelCollector(viewType, viewModel).run()
            }

        } catch (exception: Throwable) {
            // Cancellation is rethrown so that leaving the lifecycle or cancelling the scope still
            // stops the coroutine; every other failure is reported instead of crashing.
            if (exception is CancellationException) throw exception
            // A fragment without a tag is reported with an empty tag.
            var eb = EventBus(fragment.tag ?: "");
            ViewHelpers.dispatchEvent(eb, AnalyticsLogger)
        }
    }
}
