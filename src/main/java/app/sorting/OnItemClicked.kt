package app.sorting

import com.lcw.feature.component.selection.model.SelectionListUiModel

/**
 * Item-level event carrying the selection model of the clicked row.
 */
data class OnItemClicked(
    val selectionUiModel: SelectionListUiModel
): ItemEvent
