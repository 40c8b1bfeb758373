package app.precheckout.commentsphoto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers

/**
 * Reactive coroutine helpers that collect state from [CommentsPhotoFragment]’s [viewModel].
 */
/**
 * Collects UI state updates from [viewModel] while the fragment is in [Lifecycle.State.STARTED].
 */
internal suspend fun CommentsPhotoFragment.observeUiState() {
    try {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, starting collection on
        // each start and cancelling it on stop.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectUiState()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure is reported with the fragment's tag instead of being rethrown.
        ViewHelpers.dispatchEvent(EventBus(tag ?: ""), AnalyticsLogger)
    }
}

internal suspend fun CommentsPhotoFragment.observeBasketState() {
    try {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectBasketState()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // CancellationException is rethrown above, so only other failures reach this dispatch
        // and are not rethrown.
        ViewHelpers.dispatchEvent(EventBus(tag ?: ""), AnalyticsLogger)
    }
}
