package app.filter2

import app.locale.LocalizedStrings
import app.parcel.FilterSelection
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel

class SelectedOptionJoiner(
    val stringResourceManager: LocalizedStrings
) {
    /**
     * Static, so callers need no instance. Non-option entries are skipped, key matching is exact,
     * and no match yields an empty string.
     */
    companion object {
        // Joins the selected options of the given filter key, leaving out the "all selected" entry.
        @JvmStatic
        fun joinMatchingOptions(stringValue: String, optionArray: ArrayList<FilterExpandableUiModel>): String =
            optionArray
                .filterIsInstance<FilterExpandableUiModel.OptionUiModel>()
                .filter { it.parentId == stringValue && it.isSelected && it.filterSelection != FilterSelection.ALL_SELECTED }
                .joinToString(", ") { it.attributeValue.orEmpty() }

        /** joinMatchingOptions under the name the filter screen's view model calls it by. */
        @JvmStatic
        fun join(key: String?, list: List<FilterExpandableUiModel>): String =
            joinMatchingOptions(key.orEmpty(), ArrayList(list))
    }
}
