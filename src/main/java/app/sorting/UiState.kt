package app.sorting

import com.lcw.feature.component.selection.model.SelectionListUiModel

/**
 * selectedValue and selectedItem default to empty until a selection is made.
 */
data class UiState(
    val selectionList: List<SelectionListUiModel>,
    val selectedKey: String,
    val selectedValue: String = "",
    val selectedItem: SelectionListUiModel = SelectionListUiModel(),
    val showTitle: Boolean,
    val showTitleIcon: Boolean,
    val isSortingAlgorithmVisible: Boolean
) {
    /** The rows, under the name the sheet reads them by. */
    val itemList: List<SelectionListUiModel> get() = selectionList
}
