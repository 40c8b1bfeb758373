/*
 * Collects one of the edit-address view model's three streams and passes each value to an
 * AddressEventHandler built with the matching index.
 */
package app.checkout.address7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Index 0 collects the header state, 1 the ui state, any other index the one-off effects.
class AddressEditCollector(
    private val index: Int,
    private val fragment: OrderDetailEditAddressFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest cancels an unfinished handle call when a newer value arrives, and it does not
     * return until the flow completes.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit = when (index) {
        0 -> fragment.viewModel.headerStateFlow.collectLatest { AddressEventHandler(0, fragment).handle(it) }
        1 -> fragment.viewModel.uiStateFlow.collectLatest { AddressEventHandler(1, fragment).handle(it) }
        else -> fragment.viewModel.eventFlow.collectLatest { AddressEventHandler(2, fragment).handle(it) }
    }
}
