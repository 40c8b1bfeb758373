package app.action

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// Runs the collector while the view is started; a failure is reported with the fragment's tag.
suspend fun CoroutineScope.collectWhenStarted(owner: OrderReturnFragment, caseIndex: Int) {
    // repeatOnLifecycle restarts the block each time the view reaches STARTED and returns only
    // once the lifecycle is destroyed.
    try {
        owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            HeaderBinding2(null, owner, caseIndex)
        )
    } catch (ce: CancellationException) {
        throw ce
    } catch (th: Throwable) {
        // Any other throwable stops here and is reported with the fragment tag, or an empty tag if none.
        ViewHelpers.dispatchEvent(EventBus(owner.tag.orEmpty()), AnalyticsLogger)
    }
}
