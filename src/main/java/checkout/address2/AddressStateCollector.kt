/*
 * Collects one of three view-model flows into a UiStateCollector chosen by kind: 0 state, 1
 * eventsOut, anything else eventsIn, cancelling unfinished handling when newer values arrive.
 */
package checkout.address2

import kotlinx.coroutines.flow.collectLatest

internal class AddressStateCollector(
    private val kind: Int,
    private val fragment: AddAddressFragment
) {
    suspend fun collect() {
        when (kind) {
            0 -> fragment.viewModel.stateOut.collectLatest(UiStateCollector(0, fragment))
            1 -> fragment.viewModel.eventsOut.collectLatest(UiStateCollector(1, fragment))
            else -> fragment.viewModel.eventsIn.collectLatest(UiStateCollector(2, fragment))
        }
    }
}
