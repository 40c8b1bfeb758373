/*
 * Pushes one-shot effects into the view model's effect channel: the applied item on confirm, and
 * the index of the selected value in the saved list.
 */
package app.selection

import app.sorting.AppliedAndDismiss
import app.sorting.SortIndexEffect

class SelectionSideEffectSender(private val viewModel: SelectionViewModel) {

    suspend fun sendAppliedAndDismiss() {
        val selectedItem =
            viewModel.sortStateFlow.value.selectedItem
        viewModel.effectChannel.send(AppliedAndDismiss(selectedItem))
    }

    suspend fun sendSortIndex() {
        // -1 when there is no list or no matching item
        val selectedIndex = viewModel.currentSelection()?.selectionList?.indexOfFirst {
            it.selectionValue == viewModel.currentSelection()?.selectedValue
        } ?: -1
        // The channel has default capacity, so this suspends until a collector receives the
        // effect.
        viewModel.effectChannel.send(SortIndexEffect(selectedIndex))
    }
}
