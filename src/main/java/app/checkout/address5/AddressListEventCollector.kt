/*
 * Collects one view model flow chosen by case. Case 0 collects uiState and case 1 collects
 * viewState, both through AddressCollector. Any other value collects events through
 * UiEventHandler, where collectLatest cancels an unfinished handler when a newer event arrives.
 */
package app.checkout.address5

import kotlinx.coroutines.flow.collectLatest

class AddressListEventCollector(
    private val fragment: AddressListFragment,
    private val _case: Int,
) {
    private suspend fun case0(): Nothing = fragment.viewModel.uiState.collect(AddressCollector(fragment, 0))

    private suspend fun case1(): Nothing = fragment.viewModel.viewState.collect(AddressCollector(fragment, 1))

    private suspend fun case2() = fragment.viewModel.events.collectLatest(UiEventHandler(fragment, 3))

    suspend fun execute() = when (_case) {
        0 -> case0()
        1 -> case1()
        else -> case2()
    }
}
