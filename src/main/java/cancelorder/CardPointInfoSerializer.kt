package cancelorder

import com.lcw.feature.component.selection.model.SelectionListUiModel

/** The effect that opens the reason picker: the reasons, the one selected and the sheet's texts. */
data class CardPointInfoSerializer(
    val selectedKey: String,
    val cancel: String,
    val apply: String,
    val title: String,
    val selectionList: List<SelectionListUiModel>
)
