package app.checkout.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers

// Runs the block while the view lifecycle is at least STARTED; a failure is reported with the fragment tag
internal suspend fun ProductEvaluationFragment.startedLifecycleCoroutine(block: suspend CoroutineScope.() -> Unit) {
    // Any exception other than cancellation, including one thrown by the block, stops here and is
    // reported instead of reaching the caller; cancellation is passed on.
    runCatching {
        // Suspends until the lifecycle is destroyed, restarting the block on each STARTED and
        // cancelling it on STOPPED.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }.onFailure {
        if (it is CancellationException) throw it
        // A null fragment tag is sent as an empty string.
        ViewHelpers.dispatchEvent(
            EventBus(tag.orEmpty()),
            AnalyticsLogger
        )
    }
}
