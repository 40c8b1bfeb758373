/*
 * Collects one of three view model flows for the fragment, picked by collectorId: 0 takes
 * eventFlow, 1 takes secondaryEventFlow, and any other value takes stateFlow. collectLatest
 * cancels an action still handling an older value when a newer one arrives.
 */
package app.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine body started by [AddToCartBottomSheetFragment]; [collectorId] selects which
 * view model flow is collected.
 */
class EventCollectorCoroutine(
    private val collectorId: Int,
    private val fragment: AddToCartBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (collectorId) {
            0 -> fragment.viewModel.eventFlow.collectLatest(EventCollectorAction(0, fragment))
            // Any ID other than 0 or 1, including negative ones, falls through to the state
            // collector.
            1 -> fragment.viewModel.secondaryEventFlow.collectLatest(EventCollectorAction(1, fragment))
            else -> fragment.viewModel.stateFlow.collectLatest(StateCollectorAction(fragment))
        }
    }
}
