package selection

import app.locale.LocalizedStrings
import com.belrator.android.R
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.component.selection.model.SelectionUiModel

/** Builds the selection sheet's model of a list screen's sort: its options, the one chosen, its title and the sheet's buttons. */
class SelectionModelBuilder(private val strings: LocalizedStrings) {
    fun build(selectedKey: String, title: String, options: List<SelectionListUiModel>): SelectionUiModel =
        SelectionUiModel(
            title = title,
            apply = strings.getString(R.string.apply),
            cancel = strings.getString(R.string.cancel),
            selectedKey = selectedKey,
            selectionList = options,
        )
}
