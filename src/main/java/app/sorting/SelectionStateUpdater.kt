/*
 * Copies the argument's selected key and its matching entry into the list state, where the
 * positive button later reads selectedItem.
 */
package app.sorting

import com.lcw.feature.component.selection.model.SelectionListUiModel
import kotlinx.coroutines.flow.update

internal suspend fun SelectionViewModel.updateSelectedItemState() {
    val isSelectedItem =
        this.selectedItem?.selectionList.orEmpty().find { it.selectionKey == selectedItem?.selectedKey }
            ?: SelectionListUiModel()
    mutableListState.update { state ->
        state.copy(
            selectedKey = selectedItem?.selectedKey.orEmpty(),
            selectedItem = isSelectedItem,
        )
    }
}
