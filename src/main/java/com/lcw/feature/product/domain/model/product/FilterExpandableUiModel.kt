package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import app.parcel.FilterItemType
import app.parcel.FilterSelection
import kotlinx.parcelize.Parcelize

/**
 * One row of the filter and sort screen's expandable list: a group's header, an option of a
 * filter group, a sort option with the sort information row, or the price range. A header's
 * filterId names its group; the option and range rows carry it as parentId, the sort rows as key. The header, option and range rows keep the fields, in order, that their Parcelable
 * creators read; what the screen's rules read besides follows them.
 */
sealed class FilterExpandableUiModel : Parcelable {

    /** The row's kind, as the filter list adapter picks its layout (viewType) and binds it (ordinal). */
    enum class RowType(val viewType: Int) { HEADER(1), OPTION(2), COLOR_OPTION(3), SORT(4), SORT_INFORMATION(5), RANGE(6) }

    /** An option with a swatch (displayValue, from a colour group) is a colour row. */
    fun type(): RowType = when (this) {
        is HeaderUiModel -> RowType.HEADER
        is OptionUiModel -> if (displayValue.isNotEmpty()) RowType.COLOR_OPTION else RowType.OPTION
        is SortOptionUiModel -> RowType.SORT
        is SortInformationUiModel -> RowType.SORT_INFORMATION
        is RangeOptionUiModel -> RowType.RANGE
    }

    @Parcelize
    data class HeaderUiModel(
        val uuid: String = "",
        val isVisible: Boolean = false,
        val isEnable: Boolean = true,
        val parentId: String? = null,
        val title: String? = null,
        val filterId: String? = null,
        val sortOrder: Int = 0,
        val mobileTitle: String? = null,
        val isSearchable: Boolean = false,
        val canNotExpandable: Boolean = false,
        val imageUrl: String? = null,
        val filterItemType: FilterItemType = FilterItemType.HEADER,
        val filterType: String = "",
        val category: String = "",
        val isExpanded: Boolean = false,
        /** What is chosen in the group, shown under the title while it is collapsed. */
        val description: String = "",
        /** How many options of the group are chosen, as shown beside the title. */
        val note: String = "",
        /** Set when the group's answer failed (the price header with no results). */
        val isError: Boolean = false,
        val hasSelectedOption: Boolean = false,
    ) : FilterExpandableUiModel() {
        /** Whether the group comes open, as the filter view model reads it. */
        val isInitiallyExpanded: Boolean get() = isExpanded
    }

    @Parcelize
    data class OptionUiModel(
        val uuid: String = "",
        val parentId: String? = null,
        val isVisible: Boolean = false,
        /** How many products have the option. */
        val count: Int = 0,
        val sortOrder: Int = 0,
        /** The group's instance type, which tracking reads. */
        val attributeName: String? = null,
        /** The option's value id, as the filter request sends it. */
        val attributeId: Int = 0,
        /** The option's title. */
        val attributeValue: String? = null,
        val attributeValueId: String? = null,
        val filterId: String? = null,
        val filterSelection: FilterSelection = FilterSelection.DEFAULT,
        val isDefault: Boolean = false,
        val productQuantityText: String? = null,
        val filterItemType: FilterItemType = FilterItemType.OPTION,
        val isSelected: Boolean = false,
        /** A colour option's swatch (its icon path or colour). */
        val displayValue: String = "",
        val optionValueType: String = "",
        /** A colour option's icon path. */
        val imageUrl: String = "",
    ) : FilterExpandableUiModel() {
        /** The group's filter type (held in filterId), the key quick filters name. */
        val filterKey: String? get() = filterId

        /** The option's value id under the name the product list reads it by. */
        val valueId: Int get() = attributeId
    }

    @Parcelize
    data class SortOptionUiModel(
        /** The sort option's key, as the request sends it. */
        val title: String = "",
        /** The sort option's text. */
        val subTitle: String = "",
        val selectedMessage: String = "",
        val id: Long = 0,
        val isFirst: Boolean = false,
        val key: String = "",
        val type: FilterItemType = FilterItemType.SORT,
        val isSelected: Boolean = false,
    ) : FilterExpandableUiModel()

    @Parcelize
    data class SortInformationUiModel(
        val title: String = "",
        val description: String = "",
        val selectedMessage: String = "",
        val id: Long = 0,
        val isFirst: Boolean = false,
        val key: String = "",
        val type: FilterItemType = FilterItemType.SORT_INFORMATION,
        val isSelected: Boolean = false,
    ) : FilterExpandableUiModel()

    @Parcelize
    data class RangeOptionUiModel(
        val title: String? = null,
        val minPrice: Float = 0f,
        val maxPrice: Float = 0f,
        val selectedMinPrice: Float = 0f,
        val selectedMaxPrice: Float = 0f,
        val stepValue: Int = 0,
        val symbol: String? = null,
        val priceRangeList: List<Int> = emptyList(),
        val minPriceRangeList: List<Int> = emptyList(),
        val parentId: String? = null,
        val filterItemType: FilterItemType = FilterItemType.RANGE,
    ) : FilterExpandableUiModel() {
        /** The steps a range can start at, lowest first (the slider's lower bound is the first). */
        val minValues: List<Int> get() = priceRangeList

        /** The steps a range can end at, lowest first (the slider's upper bound is the last). */
        val maxValues: List<Int> get() = minPriceRangeList.reversed()
    }
}
