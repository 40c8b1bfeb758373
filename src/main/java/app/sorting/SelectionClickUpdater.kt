package app.sorting

import com.lcw.feature.component.selection.model.SelectionListUiModel
import kotlinx.coroutines.flow.update

/** The tapped row becomes the choice. */
internal fun SelectionViewModel.updateSelectedItemOnClick(action: OnItemClicked) {
    val item = action.selectionUiModel
    mutableListState.update { state ->
        state.copy(selectedKey = item.selectionKey, selectedValue = item.selectionValue, selectedItem = item)
    }
}

/** No row is chosen any more. */
internal fun SelectionViewModel.clearSelection() {
    mutableListState.update { state ->
        state.copy(selectedKey = "", selectedValue = "", selectedItem = SelectionListUiModel())
    }
}
