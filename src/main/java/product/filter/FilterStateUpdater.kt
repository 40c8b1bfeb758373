/*
 * Merges a freshly loaded product and filter result into the filter screen's state flow, then
 * reports analytics. update first reads the selected filter ids, the first expanded header and the
 * selected sort position from the current state, because the single uiState.update later replaces
 * those lists. With products, it rebuilds the new filters and keeps expansion, sort position and
 * header summaries. With none, it keeps the old filters, marks the range header as an error and
 * resets the range options to the constructor bounds. Tracking and result emission run last and
 * read the updated state.
 */
package product.filter

import analytics.events2.FilterApplyEvent
import analytics.events2.FilterRemoveEvent
import app.parcel.FilterSelection
import app.parcel.ProductsUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.update

/**
 * The flags decide whether selections are re-applied with the input price range, whether a sort
 * apply event is sent and whether the result is emitted.
 */
class FilterStateUpdater(
    private val viewModel: FilterViewModel,
    private val minPrice: Int,
    private val maxPrice: Int,
    private val applyPriceRange: Boolean,
    private val showSortSheet: Boolean,
) {
    fun update(input: ProductsUiModel) {
        val tracker = viewModel.eventTracker
        val filterHelper = viewModel.filterHelper
        val uiState = viewModel.uiState

        // Read from the list as it stands before this update, since the uiState.update below
        // overwrites that list.
        val selectedFilterIds = filterHelper.buildFilterGroups(uiState.value.expandableFilterList)
        // Takes the first expanded header of the visible list and stores it collapsed, because the
        // copy flips isExpanded from true to false; null when no header is expanded.
        var oldPriceHeader =
            uiState.value.visibleExpandableFilterList
                .filterIsInstance<FilterExpandableUiModel.HeaderUiModel>()
                .firstOrNull { it.isExpanded }
                ?.let { it.copy(isExpanded = !it.isExpanded) }
        val oldSortOptions =
            uiState.value.expandableFilterList.filterIsInstance<FilterExpandableUiModel.SortOptionUiModel>()
        // Position of the last selected sort option among the sort options, or -1 when none is
        // selected.
        val oldSortIndex = oldSortOptions.indexOfLast { it.isSelected }
        val newSortOptions =
            input.expandableFilterList.filterIsInstance<FilterExpandableUiModel.SortOptionUiModel>()
        // Sort selection carries over by position: with old options [A, B selected, C] the index
        // is 1, so only the second new sort option is selected, and with -1 none is; indexOf
        // returns the first equal option.
        val newExpandableFilters = input.expandableFilterList.map { model ->
            when (model) {
                is FilterExpandableUiModel.SortOptionUiModel -> {
                    model.copy(isSelected = (newSortOptions.indexOf(model) == oldSortIndex))
                }

                else -> model
            }
        }

        // With results the new filters are used; without, the old ones are kept and the price header shows an error
        val expandableFilters = when (input.itemCount > 0) {
            true -> {
                val newFiltersModel = filterHelper.restoreExpandedState(
                    oldFilters = uiState.value.visibleExpandableFilterList,
                    newFilters = newExpandableFilters
                )
                val stringManager = filterHelper.tracker.stringResourceManager
                val isRangeHeaderDescribed = filterHelper.isRangeHeaderDescribed(newFiltersModel)
                newFiltersModel.map {
                    // Headers already flagged as errors keep their description and note unchanged.
                    if (it is FilterExpandableUiModel.HeaderUiModel && !it.isError) {
                        val headerId = it.filterId
                        // Options marked FilterSelection.ALL_SELECTED are left out, so they count
                        // neither in the note nor in the description.
                        val selectedOptions =
                            newFiltersModel.filterIsInstance<FilterExpandableUiModel.OptionUiModel>()
                                .filter { option ->
                                    option.parentId == headerId && option.isSelected && option.filterSelection != FilterSelection.ALL_SELECTED
                                }
                        // Only the first range option in the list is matched against each header.
                        val rangeOption =
                            newFiltersModel.filterIsInstance<FilterExpandableUiModel.RangeOptionUiModel>()
                                .firstOrNull()
                        if (rangeOption?.parentId == headerId && isRangeHeaderDescribed) {
                            // toInt truncates, so a selected range of 99.9 to 250.5 is shown with
                            // 99 and 250.
                            it.copy(
                                description = stringManager.formatString(
                                    R.string.filterPriceWithCurrency,
                                    rangeOption.selectedMinPrice.toInt().toString(),
                                    rangeOption.selectedMaxPrice.toInt().toString()
                                )
                            )
                        } else {
                            // Two selected options Red and Blue give description "Red, Blue",
                            // hasSelectedOption true and a note formatted from "2"; a null
                            // attributeValue joins as an empty string.
                            it.copy(
                                hasSelectedOption = selectedOptions.isNotEmpty(),
                                description = selectedOptions.joinToString(", ") { option -> option.attributeValue.orEmpty() },
                                note = stringManager.formatString(
                                    R.string.brackets,
                                    selectedOptions.size.toString()
                                )
                            )
                        }
                    } else {
                        it
                    }
                }
            }

            else -> {
                // This expands the copied header again, unless its filter type is "PRICE_FILTER".
                if (oldPriceHeader != null && !oldPriceHeader.isExpanded && oldPriceHeader.filterType != "PRICE_FILTER") {
                    // Since oldPriceHeader was stored collapsed, the isExpanded check passes
                    // whenever it is non-null.
                    oldPriceHeader = oldPriceHeader.copy(isExpanded = !oldPriceHeader.isExpanded)
                }
                // The error path uses the full current list, so input.expandableFilterList is not
                // used here.
                val oldFiltersModel = uiState.value.expandableFilterList
                val stringManager = filterHelper.tracker.stringResourceManager
                val oldRangeOption =
                    oldFiltersModel.filterIsInstance<FilterExpandableUiModel.RangeOptionUiModel>()
                        .firstOrNull()
                oldFiltersModel.map {
                    when {
                        // The header whose filterId matches the first range option's parentId gets
                        // the price error title and isError.
                        it is FilterExpandableUiModel.HeaderUiModel && it.filterId == oldRangeOption?.parentId -> {
                            it.copy(
                                description = stringManager.getString(R.string.filterErrorPriceTitle),
                                isError = true
                            )
                        }

                        // Every range option, not only the first, is reset to the constructor's
                        // minPrice and maxPrice.
                        it is FilterExpandableUiModel.RangeOptionUiModel -> it.copy(
                            selectedMinPrice = minPrice.toFloat(),
                            selectedMaxPrice = maxPrice.toFloat()
                        )

                        else -> it
                    }
                }
            }
        }
        val isResetPrice = input.itemCount <= 0
        val clickedExpandableFilters = when {
            // Selections are re-applied against the input's min and max range only when
            // applyPriceRange is set.
            applyPriceRange -> filterHelper.applyFilterSelections(
                expandableFilters = expandableFilters,
                minPrice = input.minMaxPriceRangeUiModel.minValue,
                maxPrice = input.minMaxPriceRangeUiModel.maxValue
            )

            else -> expandableFilters
        }
        uiState.update {
            // The request keeps the ids read at the start and the constructor bounds, and it
            // clears filterKey; isFilterEnabled uses the list from before applyFilterSelections.
            it.copy(
                expandableFilterList = clickedExpandableFilters,
                visibleExpandableFilterList = filterHelper.regroupFilters(
                    oldPriceHeader = oldPriceHeader,
                    expandableFilters = clickedExpandableFilters
                ),
                selectedFilterGroups = input.selectedFilterGroups,
                productCount = input.itemCount,
                request = it.request.copy(
                    selectedFilters = selectedFilterIds, filterKey = null, minPrice = minPrice, maxPrice = maxPrice
                ),
                productList = input.productList,
                minPrice = input.minPrice,
                maxPrice = input.maxPrice,
                priceRangeTitle = input.priceRangeTitle,
                quickFilterList = input.quickFilterList,
                selectedFiltersInfo = input.selectedFiltersInfo,
                beltaTia = input.filterList,
                responseKey = input.responseKey,
                isEmpty = (input.itemCount == 0),
                isFilterEnabled = selectedFilterIds.isNotEmpty() || filterHelper.isRangeHeaderDescribed(
                    expandableFilters
                ) || filterHelper.isSortOptionUnselected(expandableFilters),
                isAppliedQuickFilter = applyPriceRange,
                applyClicked = false,
                isFilterClicked = input.itemCount > 0,
                resetPriceValues = isResetPrice
            )
        }
        // The label takes the title of the first PRICE_FILTER header, so title Price with bounds
        // 10 and 50 gives "Price|10 - 50"; without such a header the template writes "null".
        if (filterHelper.isRangeHeaderDescribed(clickedExpandableFilters)) {
            val componentName =
                uiState.value.expandableFilterList.filterIsInstance<FilterExpandableUiModel.HeaderUiModel>()
                    .firstOrNull { it.filterType == "PRICE_FILTER" }?.title
            viewModel.trackProductClick("$componentName|${input.minPrice} - ${input.maxPrice}")
        }

        // These events read uiState after the update, so they report the new product count and
        // list; a removal event takes precedence over a sort apply event.
        if (uiState.value.isFilterRemoved) {
            val listId = uiState.value.productList?.firstOrNull()?.productEventInfo?.itemListId
            val listName = uiState.value.productList?.firstOrNull()?.productEventInfo?.itemListName
            val categoryCode = viewModel.filterCategoryNames
            val productCount = uiState.value.productCount
            tracker.handleEvent(
                FilterRemoveEvent(listName, listId, categoryCode, productCount)
            )
        } else if (showSortSheet) {
            // Title of the first selected sort option, or an empty string when none is selected.
            val sortKeyword = uiState.value.expandableFilterList
                .filterIsInstance<FilterExpandableUiModel.SortOptionUiModel>()
                .firstOrNull { it.isSelected }?.title.orEmpty()
            val listId = uiState.value.productList?.firstOrNull()?.productEventInfo?.itemListId
            val listName =
                uiState.value.productList?.firstOrNull()?.productEventInfo?.itemListName
            val productCount = uiState.value.productCount
            val categoryCode = viewModel.filterCategoryNames
            tracker.handleEvent(
                FilterApplyEvent(productCount, sortKeyword, listName, listId, categoryCode)
            )
        }
        // Each selected filter entry is tracked as key|value on every call, whatever the result
        // count.
        uiState.value.selectedFiltersInfo.forEach {
            viewModel.trackProductClick("${it.key}|${it.value}")
        }
        // The result is emitted only with a nonzero count and when the sort sheet or price range
        // path was used.
        if (input.itemCount != 0 && (showSortSheet || applyPriceRange)) {
            viewModel.emitFilterResult()
        }
    }
}
