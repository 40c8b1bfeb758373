package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import app.parcel.FilterSelection
import kotlinx.parcelize.Parcelize

/**
 * One row of the filter and sort screen's expandable list: a group's header, an option of a
 * filter group, a sort option with the sort information row, or the price range. A header's key
 * names its group; the rows of the group carry it as headerKey (options) or groupId (sort and
 * range rows).
 */
sealed class FilterExpandableUiModel : Parcelable {

    @Parcelize
    data class HeaderUiModel(
        val key: String = "",
        val title: String = "",
        val displayOrder: Int = 0,
        val filterType: String = "",
        val category: String = "",
        val expanded: Boolean = false,
        val visible: Boolean = false,
        /** What is chosen in the group, shown under the title while it is collapsed. */
        val description: String = "",
        /** How many options of the group are chosen, as shown beside the title. */
        val note: String = "",
        val locked: Boolean = false,
    ) : FilterExpandableUiModel()

    @Parcelize
    data class OptionUiModel(
        val headerKey: String = "",
        /** The option's title. */
        val optionValue: String = "",
        /** The option's value id, as the filter request sends it. */
        val optionValueId: Int = 0,
        /** The group's instance type, which tracking reads. */
        val label: String = "",
        /** A colour option's swatch (its icon path or colour). */
        val displayValue: String = "",
        val displayOrder: Int = 0,
        val optionValueType: String = "",
        /** How many products have the option. */
        val order: Int = 0,
        val selected: Boolean = false,
        val selection: FilterSelection = FilterSelection.DEFAULT,
    ) : FilterExpandableUiModel()

    @Parcelize
    data class SortOptionUiModel(
        val groupId: String = "",
        val key: String = "",
        val value: String = "",
        val selected: Boolean = false,
    ) : FilterExpandableUiModel()

    @Parcelize
    data class SortInformationUiModel(
        val groupId: String = "",
        val selected: Boolean = false,
    ) : FilterExpandableUiModel()

    @Parcelize
    data class RangeOptionUiModel(
        val groupId: String = "",
        val key: String = "",
        val minValue: Float = 0f,
        val maxValue: Float = 0f,
        val selectedMin: Float = 0f,
        val selectedMax: Float = 0f,
    ) : FilterExpandableUiModel()
}
