package velnerio

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

// Runs the block while the view is at least STARTED; any failure is reported under the fragment's tag.
suspend fun VelneRioFragment.LifecycleCollectorCoroutine(
    block: suspend CoroutineScope.() -> Unit
) {
    try {
        // Restarts the block each time STARTED is reached, cancels it on stop, and returns once
        // the view is destroyed.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            block
        )
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        // Every other throwable is caught here; a null tag is logged as empty.
        ViewHelpers.dispatchEvent(EventBus(tag ?: ""), AnalyticsLogger)
    }
}
