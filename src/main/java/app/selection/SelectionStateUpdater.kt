/*
 * Copies values from the saved SelectionUiModel into the view model's state flows, putting an
 * empty string in place of each absent text.
 */
package app.selection

import com.lcw.feature.component.selection.model.SelectionListUiModel
import kotlinx.coroutines.flow.update

class SelectionStateUpdater(private val viewModel: SelectionViewModel) {

    /**
     * Leaves selectionList untouched: only the key and its matching item change, with a default
     * SelectionListUiModel when no entry's key matches or nothing is saved.
     */
    suspend fun updateSelectionList() {
        val selectedItem = viewModel.currentSelection()?.selectionList
            ?.find { it.selectionKey == viewModel.currentSelection()?.selectedKey }
            ?: SelectionListUiModel()

        // update retries the lambda if another writer changes sortState in the meantime, so the
        // copy always starts from the latest state.
        viewModel.sortState.update {
            it.copy(
                selectedKey = viewModel.currentSelection()?.selectedKey ?: "",
                selectedItem = selectedItem
            )
        }
    }

    suspend fun updateViewState() {
        viewModel.uiState.update {
            it.copy(
                cancel = viewModel.currentSelection()?.cancel ?: "",
                apply = viewModel.currentSelection()?.apply ?: "",
                title = viewModel.currentSelection()?.title ?: "",
                buttonTitle = viewModel.currentSelection()?.buttonTitle ?: "",
                sortingAlgorithmText = viewModel.currentSelection()?.sortingAlgorithmText ?: ""
            )
        }
    }
}
