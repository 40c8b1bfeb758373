package app.filter.ui

import app.parcel.FilterSelection
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel

/**
 * What the filter list reports, read under three sets of names: the adapter calls the click names,
 * FilterFragment forwards under its names to FilterEventRelay, which hands them to the view model
 * under its own. Each name that an implementer leaves out falls through to the name the next one
 * implements (FilterFragment implements onScrolled, the relay onPriceRangeChanged: one of the two
 * must be implemented).
 */
interface FilterListener {

    fun onClearAll()

    /** An "all" option (FilterSelection.ALL_SELECTED) was checked or unchecked. */
    fun onOptionChecked(item: FilterExpandableUiModel.OptionUiModel, isCheck: Boolean)

    fun onOptionToggled(item: FilterExpandableUiModel.OptionUiModel, isCheck: Boolean) {}

    fun onOptionSelected(item: FilterExpandableUiModel.OptionUiModel, checkStatus: Boolean): Unit =
        onOptionToggled(item, checkStatus)

    /** A tapped option row flips its option; the "all" row of a group flips them all. */
    fun onOptionClicked(item: FilterExpandableUiModel.OptionUiModel): Unit =
        if (item.filterSelection == FilterSelection.ALL_SELECTED) {
            onOptionChecked(item, !item.isSelected)
        } else {
            onOptionSelected(item, !item.isSelected)
        }

    fun onHeaderToggled(model: FilterExpandableUiModel.HeaderUiModel?, position: Int) {}

    fun onHeaderClicked(model: FilterExpandableUiModel.HeaderUiModel, position: Int): Unit =
        onHeaderToggled(model, position)

    fun onHeaderIconClicked(model: FilterExpandableUiModel.HeaderUiModel, position: Int): Unit =
        onHeaderClicked(model, position)

    fun onSortChanged(model: FilterExpandableUiModel.SortOptionUiModel?, isCheck: Boolean) {}

    fun onSortSelected(model: FilterExpandableUiModel.SortOptionUiModel, isSelected: Boolean): Unit =
        onSortChanged(model, isSelected)

    /** A tapped sort row becomes the chosen sort. */
    fun onSortClicked(model: FilterExpandableUiModel.SortOptionUiModel): Unit = onSortSelected(model, true)

    fun onSortInformationClicked() {}

    fun onPriceRangeChanged(minPrice: Float, maxPrice: Float): Unit = onScrolled(minPrice, maxPrice)

    fun onScrolled(providerFilterId: Float, filterId: Float): Unit = onPriceRangeChanged(providerFilterId, filterId)
}
