package app.storestock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import tracking.ErrorTracker
import trackingevents.CoroutineErrorEvent
import trackingtargets.DefaultErrorTarget

class StoreStockLifecycleCoroutine(
    private val fragment: StoreStockSizeFragment,
    private val target: StoreStockSizeFragment,
    private val index: Int,
) {
    suspend operator fun invoke() {
        runCatching {
            // Collection runs only while the view lifecycle is at least STARTED. It is cancelled
            // on stop and restarted from scratch on the next start.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StoreStockCollectCoroutine(target, index).invoke()
            }
        }.onFailure {
            if (it is CancellationException) throw it
            // Other failures are reported with the fragment's tag, or an empty string when it has
            // none, and are not rethrown.
            ErrorTracker.track(CoroutineErrorEvent(fragment.tag ?: ""), DefaultErrorTarget)
        }
    }
}
