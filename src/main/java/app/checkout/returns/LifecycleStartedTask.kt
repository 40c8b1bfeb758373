/*
 * Runs an AddNewIbanStateCollector for target while the view lifecycle of fragment is at least
 * STARTED. repeatOnLifecycle restarts the collector each time the lifecycle reaches STARTED again
 * and cancels it when the lifecycle drops below. Any failure other than cancellation is sent to
 * AnalyticsLogger as a FragmentFailureEvent.
 */
package app.checkout.returns

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.FragmentFailureEvent
import app.analytics.AnalyticsLogger
import app.util7.dispatchEvent
import kotlinx.coroutines.CancellationException

suspend fun lifecycleStartedTask(
    switchIndex: Int,
    fragment: AddNewIbanBottomSheetFragment,
    target: AddNewIbanBottomSheetFragment,
) {
    runCatching {
        // This call suspends until the view lifecycle is destroyed, so the function only returns
        // after that or after a failure.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            AddNewIbanStateCollector(switchIndex, target)
        )
    }.onFailure { throwable ->
        // Cancellation is passed on; any other failure is reported under the fragment's tag
        if (throwable is CancellationException) throw throwable
        // A null fragment tag is sent as an empty string.
        FragmentFailureEvent(fragment.tag.orEmpty()).dispatchEvent(AnalyticsLogger)
    }
}
