/*
 * Maps an index to one view model stream and collects it with a SheetEffectCollector of the same
 * index. Index 0 is the type stream, 1 is addresses, and any other index is events.
 */
package app.checkout.address6

import kotlinx.coroutines.flow.collect

suspend fun AddressSelectionSheet.collectViewState(index: Int): Unit = when (index) {
    0 -> {
        viewModel.typeState.collect(SheetEffectCollector(0, this))
    }
    1 -> {
        viewModel.addressState.collect(SheetEffectCollector(1, this))
    }
    else -> {
        viewModel.eventFlow.collect(SheetEffectCollector(2, this))
    }
}
