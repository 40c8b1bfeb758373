package app.sorting

import com.lcw.feature.component.selection.model.SelectionListUiModel

/**
 * UI event carrying the selection model to apply before the sheet closes.
 */
data class AppliedAndDismiss(
    val selectionUiModel: SelectionListUiModel
): UiEvent {
    /** The item, under the name the selection sheet reads it by. */
    val selectedItem: SelectionListUiModel get() = selectionUiModel
}
