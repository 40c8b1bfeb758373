/*
 * Event carrying the sort choices to show in a selection bottom sheet.
 */
package app.comments

import com.lcw.feature.component.selection.model.SelectionUiModel

data class ShowItemSelectBottomSheet(
    val selectionUiModel: SelectionUiModel
) : NavigationEvent
