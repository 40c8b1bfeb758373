/*
 * Collects one of the fragment's view-model flows, picked by index (0 view state, 1 edit events,
 * any other store stock state), sending states to a UI updater and edits to an event handler.
 */
package app.storestock

import kotlinx.coroutines.flow.collectLatest

class StoreStockCollectCoroutine(
    private val fragment: StoreStockSizeFragment,
    private val index: Int,
) {
    suspend operator fun invoke() {
        when (index) {
            0 -> fragment.viewModel.viewState.collectLatest { StoreStockUiUpdateCoroutine(fragment, 0).update(it) }
            1 -> fragment.viewModel.editFlow.collectLatest { StoreStockEventHandler(fragment).handle(it) }
            else -> fragment.viewModel.storeStockState.collectLatest { StoreStockUiUpdateCoroutine(fragment, 1).update(it) }
        }
    }
}
