/*
 * Collects one of the fragment's view-model flows with collectLatest, which drops unfinished work
 * when a newer value arrives. Kind 0 collects uiState and any other kind collects events, each
 * passed to a ReturnExchangeCollectAction tagged 0 or 1.
 */
package returnexchange

import kotlinx.coroutines.flow.collectLatest

class ReturnExchangeFlowCollector(
    val kind: Int,
    val fragment: ProductReturnExchangeFragment,
) {
    suspend fun collect() {
        when (kind) {
            0 -> fragment.viewModel.uiState.collectLatest(ReturnExchangeCollectAction(0, fragment, null))

            else -> fragment.viewModel.events.collectLatest(ReturnExchangeCollectAction(1, fragment, null))
        }
    }
}
