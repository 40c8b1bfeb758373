/*
 * Applies one loaded page of products to the list screen. A single UI state update appends the new
 * items and maps the sort options. The same update rebuilds the filter list and fills the labels
 * for count, sort, selected filters and supplier info. Afterwards the header state is replaced, a
 * list view event is tracked, any pending listing event is sent once, and a filtered list view is
 * tracked when the listing has a title. The filter rebuild makes three passes over the options: it
 * syncs them with quick filters, normalizes each group's all option, then refreshes the group
 * headers.
 */
package productlist

import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R
import formatting.formatProductCount
import kotlinx.coroutines.flow.update
import listevents.FilteredListViewEvent
import analytics.events2.ViewItemListEvent
import app.parcel.FilterSelection
import app.parcel.ProductsUiModel

internal class ProductListRefresh(
    private val viewModel: ProductListViewModel,
    private val firstLoad: Boolean
) : suspend (ProductsUiModel) -> Unit {

    override suspend fun invoke(products: ProductsUiModel) {
        val vm = viewModel
        val tracker = vm.analyticsTracker
        val destination = vm.destination
        val uiState = vm.mutableUiState

        // Counts the response's selected filters, plus one when the helper reports the current
        // filters as active. For example, 2 selected filters with an active filter state give 3,
        // which later appears as the parenthesized summary.
        val selectedFilterCount = products.selectedFilters.size +
            (if (vm.filterHelper.isFilterActive(uiState.value.filters)) 1 else 0)

        uiState.update { state ->
            val totalCount = products.totalCount
            // New items go after those already in state, so pages accumulate. A fresh list
            // therefore needs state.products emptied before this runs.
            val mergedProducts = ArrayList<ProductBoxUiModel>().also {
                it.addAll(state.products)
                it.addAll(products.items)
            }
            val isEmpty = totalCount == 0
            val sortOptions = vm.sortingMapper.map(products.sortOptions)
            val banners = products.banners
            val quickFilters = products.quickFilters
            val filterHelper = vm.filterHelper
            val options = filterHelper.mergeOptions(uiState.value.filters, products.filterGroups)

            // Quick filters are split by isSelected, and each half is mapped to its matching
            // filter options. This lets a quick filter select or deselect the corresponding
            // options in the else branch below.
            val selectedQuickFilters = quickFilters?.filter { it.isSelected } ?: emptyList()
            val matchedOptions = vm.findMatchingOptions(options, selectedQuickFilters)
            val unselectedQuickFilters = quickFilters?.filter { !it.isSelected } ?: emptyList()
            val unmatchedOptions = vm.findMatchingOptions(options, unselectedQuickFilters)
            val headerFormatter = filterHelper.headerFormatter

            val filters: List<FilterExpandableUiModel>
            // This branch ignores matchedOptions and unmatchedOptions, so quick filter selections
            // do not carry into the filter list on first load.
            if (firstLoad) {
                // Clears every option and resets every group header
                filters = options.map { model ->
                    when (model) {
                        is FilterExpandableUiModel.OptionUiModel -> model.copy(isSelected = false)
                        is FilterExpandableUiModel.HeaderUiModel -> model.copy(
                            isExpanded = false,
                            hasSelection = false,
                            selectionSummary = "",
                            selectionCount = "",
                            isHighlighted = false
                        )
                        else -> model
                    }
                }
            } else {
                val optionKeys = options.filterIsInstance<FilterExpandableUiModel.OptionUiModel>()
                    .map { Pair(it.groupKey, it.valueId) }
                // Options are identified by the pair (groupKey, valueId). A key found in both sets
                // ends up selected, because selectedKeys is checked first.
                val selectedKeys = matchedOptions.map { Pair(it.groupKey, it.valueId) }.toSet()
                val deselectedKeys = unmatchedOptions.map { Pair(it.groupKey, it.valueId) }.toSet()
                // Every option key is included, so affectedGroups covers each group that has at
                // least one option, and every such header is recomputed below.
                val affectedGroups = (selectedKeys + deselectedKeys + optionKeys).map { it.first }.toSet()

                // Syncs option selection with the quick filters
                val updatedOptions = options.map { model ->
                    if (model is FilterExpandableUiModel.OptionUiModel) {
                        val key = Pair(model.groupKey, model.valueId)
                        if (key in selectedKeys) {
                            model.copy(isSelected = true)
                        } else if (key in deselectedKeys) {
                            model.copy(isSelected = false)
                        } else {
                            model
                        }
                    } else {
                        model
                    }
                }

                // An "all" option is selected only when every regular option of its group is selected
                val normalizedOptions = updatedOptions.map { model ->
                    if (model is FilterExpandableUiModel.OptionUiModel) {
                        val groupKey = model.groupKey
                        // Suppose group g has DEFAULT options A and B. If both are selected, g's
                        // ALL_SELECTED option becomes selected; if B is unselected, it becomes
                        // unselected. A group with no DEFAULT options makes all() true, so its all
                        // option is selected.
                        if (model.selectionType == FilterSelection.ALL_SELECTED && groupKey in affectedGroups) {
                            model.copy(
                                isSelected = updatedOptions
                                    .filterIsInstance<FilterExpandableUiModel.OptionUiModel>()
                                    .filter { it.groupKey == groupKey }
                                    .filter { it.selectionType == FilterSelection.DEFAULT }
                                    .all { it.isSelected }
                            )
                        } else {
                            model
                        }
                    } else {
                        model
                    }
                }

                filters = normalizedOptions.map { model ->
                    if (model is FilterExpandableUiModel.HeaderUiModel) {
                        val groupKey = model.groupKey
                        if (groupKey in affectedGroups) {
                            // The all option is left out of the count. With A and B selected the
                            // count is 2, hasSelection is true, and the count text is 2 formatted
                            // with the brackets string.
                            val count = normalizedOptions.count {
                                it is FilterExpandableUiModel.OptionUiModel && it.groupKey == groupKey &&
                                    it.isSelected && it.selectionType != FilterSelection.ALL_SELECTED
                            }
                            model.copy(
                                isExpanded = false,
                                hasSelection = count > 0,
                                selectionSummary = headerFormatter.selectionSummary(groupKey, normalizedOptions),
                                selectionCount = headerFormatter.strings.format(R.string.brackets, count.toString()),
                                isHighlighted = false
                            )
                        } else {
                            model
                        }
                    } else {
                        model
                    }
                }
            }

            val minPrice = products.minPrice
            val maxPrice = products.maxPrice
            val pageTitle = products.pageTitle
            val selectedFilters = products.selectedFilters
            val countLabel = vm.stringProvider.format(
                R.string.productCountFormat,
                formatProductCount(totalCount, vm.mutableHeaderState.value.locale)
            )
            // An empty or "Default" sort key falls back to the generic sort-by label. Any other
            // key shows the selected sort's title.
            val sortLabel = if (uiState.value.selectedSort.key.isEmpty() ||
                uiState.value.selectedSort.key == "Default"
            ) {
                vm.stringProvider.get(R.string.sortBy)
            } else {
                uiState.value.selectedSort.title
            }
            // When no filters are selected, the summary is left empty rather than showing a zero
            // count.
            val filterSummary = if (selectedFilterCount == 0) {
                ""
            } else {
                vm.stringProvider.format(R.string.wordInParentheses, selectedFilterCount.toString())
            }
            val profile = vm.profile
            val supplierLabel = vm.appFeaturesRepository.getAppFeatures().productListConfig.supplierLabel
            val supplierInfo = products.supplierInfo

            // hasSupplierInfo is true when at least one of address, phone, name or email is
            // non-empty.
            state.copy(
                isLoading = false,
                loadingPage = 0,
                productCount = totalCount,
                sortOptions = sortOptions,
                banners = banners,
                filters = filters,
                products = mergedProducts,
                minPrice = minPrice,
                maxPrice = maxPrice,
                pageTitle = pageTitle,
                quickFilters = quickFilters,
                selectedFilters = selectedFilters,
                productCountText = countLabel,
                selectedFilterCountText = filterSummary,
                sortTitle = sortLabel,
                isEmpty = isEmpty,
                profile = profile,
                supplierLabel = supplierLabel,
                supplierInfo = supplierInfo,
                hasSupplierInfo = supplierInfo.address.length > 0 || supplierInfo.phone.length > 0 ||
                    supplierInfo.name.length > 0 || supplierInfo.email.length > 0
            )
        }

        // The header is rebuilt from scratch without reading its previous value. A null isDeepLink
        // counts as false.
        vm.mutableHeaderState.update {
            vm.headerStateFactory.create(
                destination.isDeepLink ?: false,
                vm.pageSource,
                vm.getSearchTextOrEmpty(),
                vm.componentItem,
                products.headerTitle
            )
        }

        // Each loaded page is tracked with only that page's items, alongside the overall total
        // count.
        tracker.track(ViewItemListEvent(products.items, products.totalCount, vm.pageContext))

        // The flag is cleared before sending, so the listing event fires once and later pages skip
        // it. Ordinals 0, 1 and 2 send search, category and search-tag listings; any other ordinal
        // sends nothing.
        if (vm.pendingListingLog) {
            vm.pendingListingLog = false
            when (uiState.value.listingType.ordinal) {
                0 -> vm.sendListingEvent("Search", listOf(vm.getSearchTextOrEmpty()))
                1 -> vm.sendListingEvent("Category", vm.getCategoryPath())
                2 -> vm.sendListingEvent("SearchTag", listOf(destination.searchTag ?: ""))
            }
        }

        if (!uiState.value.listingTitle.isBlank()) {
            // A page without quick filters is treated as having none selected.
            val selectedQuickFilters = products.quickFilters?.filter { it.isSelected } ?: emptyList()
            val quickFilterNames = selectedQuickFilters.joinToString { it.name }
            val categoryId = uiState.value.categoryId
            // This runs after the state update, so the first product comes from the merged list
            // and may belong to an earlier page.
            val promotionId = uiState.value.products.firstOrNull()?.eventInfo?.promotionId
            val promotionName = uiState.value.products.firstOrNull()?.eventInfo?.promotionName
            val screenName = vm.getScreenName()
            tracker.track(FilteredListViewEvent(categoryId, quickFilterNames, promotionId, promotionName, screenName))
        }
    }
}
