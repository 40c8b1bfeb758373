/*
 * Runs collection of the wish list screen's flows only while the fragment's view lifecycle is at
 * least STARTED, and restarts it each time the view returns to that state. The secondary
 * constructor starts feeding uiState into the fragment's adapter. The three collect methods pass
 * the same lifecycle wrapper to WishListViewStateCollector for events, item state and text state.
 * Errors other than cancellation are caught and handed to ViewHelpers.dispatchEvent instead of
 * propagating.
 */
package pelsabex.wishlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CancellationException

class WishListStartedCollector(
    private val fragment: Fragment,
    private val viewModel: PelsaBexWishListFragment
) {
    /**
     * Shows each wish list of [uiState] in [host]'s list while [viewLifecycleOwner] is started, as
     * the screen starts it.
     */
    constructor(
        viewLifecycleOwner: LifecycleOwner,
        uiState: StateFlow<PelsaBexWishlistUIState>,
        host: PelsaBexWishListFragment,
    ) : this(host, host) {
        // Launched in the view lifecycle scope, so collection ends when the view is destroyed;
        // each new state replaces the adapter's whole list.
        viewLifecycleOwner.lifecycleScope.launch {
            collectWhenStarted { uiState.collect { state -> host.adapter.submitList(state.getWishList) } }
        }
    }

    suspend fun collectEventsWhenStarted(scope : CoroutineScope){
        collectWhenStarted { WishListViewStateCollector(viewModel).collectEvents(it) }
    }

    suspend fun collectUiStateWhenStarted(scope : CoroutineScope){
        collectWhenStarted { WishListViewStateCollector(viewModel).collectUiState(it) }
    }

    suspend fun collectMutableWishListStateWhenStarted(scope : CoroutineScope){
        collectWhenStarted { WishListViewStateCollector(viewModel).collectMutableWishListState(it) }
    }

    /**
     * repeatOnLifecycle cancels the block when the lifecycle drops below STARTED, relaunches it
     * when the lifecycle is started again, and returns only once the lifecycle is destroyed, so
     * callers stay suspended for the view's lifetime.
     */
    private suspend fun collectWhenStarted(block: suspend (CoroutineScope) -> Unit){
        try {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block(this)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that leaving the lifecycle or the scope still ends the
            // coroutine normally.
            if (e is CancellationException) throw e
            // Any other error goes to dispatchEvent along with an EventBus built from the
            // fragment's tag.
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
