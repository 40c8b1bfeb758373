package app.home.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger as ErrorChannel
import app.flow4.EventBus as FragmentCollectError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs each collector while the view lifecycle is at least in the given state
 */
class LifecycleEventCollector(
    private val fragment: HomeTabFragment
) {
    suspend fun collectNavigationEvents() {
        // repeatOnLifecycle cancels the collector below STARTED and restarts it on return, so
        // events are only handled while visible.
        repeatWithViewLifecycle(Lifecycle.State.STARTED) {
            ViewModelStateCollector(fragment).collectNavigationEvents()
        }
    }

    suspend fun collectUiEvents() {
        repeatWithViewLifecycle(Lifecycle.State.STARTED) {
            ViewModelStateCollector(fragment).collectUiEvents()
        }
    }

    suspend fun collectProgressDialogVisibility() {
        repeatWithViewLifecycle(Lifecycle.State.STARTED) {
            ViewModelStateCollector(fragment).collectProgressDialogVisibility()
        }
    }

    suspend fun collectBottomNavigationState() {
        // Bottom navigation state is only observed while RESUMED, not merely STARTED.
        repeatWithViewLifecycle(Lifecycle.State.RESUMED) {
            ViewModelStateCollector(fragment).collectBottomNavigationState()
        }
    }

    // A failing collector is reported with the fragment's tag instead of being rethrown
    private suspend fun repeatWithViewLifecycle(state: Lifecycle.State, block: suspend () -> Unit) {
        // Any exception from the collector ends collection for good; it is logged, not rethrown.
        // Cancellation is rethrown unlogged.
        runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                block()
            }
        }.onFailure {
            if (it is CancellationException) throw it
            // A fragment without a tag is reported with an empty tag.
            AnalyticsLogger.log(FragmentCollectError(fragment.tag ?: ""), ErrorChannel)
        }
    }
}
