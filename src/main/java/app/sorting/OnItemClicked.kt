package app.sorting

import com.lcw.feature.component.selection.model.SelectionListUiModel

/**
 * Item-level event carrying the selection model of the clicked row.
 */
data class OnItemClicked(
    val selectionUiModel: SelectionListUiModel
): ItemEvent {
    /**
     * The clicked row's key, under the name the comment sort view model reads it by: it finds the
     * row by its key and keeps it as the selected key.
     */
    val selectionValue: String get() = selectionUiModel.selectionKey
}
