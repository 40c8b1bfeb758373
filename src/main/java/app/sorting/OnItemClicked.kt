package app.sorting

import com.lcw.feature.component.selection.model.SelectionListUiModel

/**
 * Item-level event carrying the selection model of the clicked row.
 */
data class OnItemClicked(
    val selectionUiModel: SelectionListUiModel
): ItemEvent {
    /** The clicked row's value, under the name the comment sort view model reads it by. */
    val selectionValue: String get() = selectionUiModel.selectionValue
}
