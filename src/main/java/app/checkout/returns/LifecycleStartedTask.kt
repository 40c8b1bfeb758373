package app.checkout.returns

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.FragmentFailureEvent
import app.analytics.AnalyticsLogger
import app.util7.dispatchEvent

suspend fun lifecycleStartedTask(
    switchIndex: Int,
    fragment: AddNewIbanBottomSheetFragment,
    target: AddNewIbanBottomSheetFragment,
) {
    runCatching {
        // Suspends until the view lifecycle is destroyed, rerunning the collector each time it
        // reaches STARTED and cancelling it below.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            AddNewIbanStateCollector(switchIndex, target)
        )
    }.onFailure { throwable ->
        // Report the failure under the fragment's tag
        FragmentFailureEvent(fragment.tag.orEmpty()).dispatchEvent(AnalyticsLogger)
    }
}
