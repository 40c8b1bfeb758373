/*
 * Runs a product filter sheet. At construction it reads its starting filters, prices, request and
 * list type from tempStore.values and builds one FilterUiState. handleAction and handleEvent then
 * turn screen input into edits of that state. Option, sort and price edits change only
 * visibleFilterList; mergeVisibleList folds them into expandableFilterList on header clicks,
 * Apply, ClearAll and emitFilterResult. applyFilter sends the product list request and writes the
 * response's count and products back. hasChanges decides whether Apply requests a new list or only
 * closes. Close and the final result reach the screen through the effects channel.
 */
package product.filter

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import ui.loading.LoadingViewModel
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import bottomsheet.SimilarProductListBottomSheetFactory
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.HeaderUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.OptionUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.RangeOptionUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.SortOptionUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.belrator.android.R
import app.config2.ConfigRepository
import core.ProductListRepository
import app.core.ResourceHelper
import analytics.events2.FilterNormalClickEvent
import app.filter2.FilterListProcessor
import app.filter2.SelectedOptionJoiner
import app.parcel.FilterSelection
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import numbers.orZero
import price.sanitizePrice
import app.productlist.coroutine.BrandSupplierIdMode
import result.onResult
import app.checkoutstate.CheckoutSavedState
import app.locale.LocalizedStrings

class FilterViewModel(
    stringResourceManager: LocalizedStrings,
    similarProductListBottomSheetFactory: SimilarProductListBottomSheetFactory,
    private val productListRepository: ProductListRepository,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    val tempStore: CheckoutSavedState,
    private val dispatcher: ResourceHelper,
    private val filterHelper: FilterListProcessor,
    private val eventTracker: AnalyticsTracker,
    private val configManager: ConfigRepository,
) : LoadingViewModel() {

    /**
     * Starts false and is set true by every editing event. Apply reads it: while it is false,
     * Apply sends no request and only emits Close.
     */
    private var hasChanges = false

    /**
     * Each tempStore read below uses a default when its key is absent. If a key holds a value of
     * another type, the cast throws ClassCastException while the view model is being constructed.
     * The element types of the lists are not checked at runtime.
     */
    private val filterOptions = tempStore.values["FilterOptions"] as List<FilterUiModel>? ?: emptyList()
    private val expandableOptions =
        tempStore.values["FILTER_EXPANDABLE_OPTIONS"] as List<FilterExpandableUiModel>? ?: emptyList()
    private val deeplinkEventData = tempStore.values["deeplinkEventData"] as String? ?: ""
    private val universalLink = tempStore.values["universalLink"] as String? ?: ""
    private val queryTreeId = tempStore.values["queryTreeId"] as Long? ?: 0L
    private val submenu: LcwComponentItem =
        tempStore.values["Submenu"] as LcwComponentItem? ?: LcwComponentItem()
    private val strategySpecifyId =
        (tempStore.values["strategySpecifyId"] as Long?).orZero()
    private val strategySpecifyEnum =
        (tempStore.values["strategySpecifyEnum"] as Long?).orZero()
    /**
     * -1 marks "no user price" for applyFilter and is the value ClearAll writes. PriceRangeChange
     * sets this from the slider by truncating, so 149.9 becomes 149.
     */
    private var userSelectedMinPrice: Int? = (tempStore.values["userSelectedMinPrice"] as Int?).sanitizePrice()
    private var userSelectedMaxPrice: Int? = (tempStore.values["userSelectedMaxPrice"] as Int?).sanitizePrice()
    private val productListRequest = tempStore.values["ProductListRequest"] as ProductListRequest?
        ?: ProductListRequest()
    private val productListType =
        tempStore.values["PRODUCT_LIST_TYPE"] as BrandSupplierIdMode? ?: BrandSupplierIdMode.CATEGORY
    private val priceRangeTitle = tempStore.values["PRICE_RANGE_TITLE"] as String? ?: ""
    private val filterCategoryNames = tempStore.values["filterCategoryNames"] as String? ?: ""
    /** The filter request running, if any. */
    private var filterJob: Job? = null
    /**
     * An unlimited Channel, so trySend keeps the effect until a collector receives it.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effects = Channel<FilterEffect>(Channel.UNLIMITED)
    /**
     * Single-consumer stream of FilterEffect values, including Close, ScrollToErrorPrice and the
     * ReturnToProductListWithBundle result.
     */
    val effects = _effects.receiveAsFlow()
    /**
     * Holds one FilterLabels built from stringResourceManager at construction. Nothing in this
     * class keeps the mutable flow, so the value never changes.
     */
    val labels: StateFlow<FilterLabels> = MutableStateFlow(FilterLabels(stringResourceManager)).asStateFlow()

    /** The loading effects (LoadingViewModel's alerts) under the name the screen collects them by. */
    val event get() = alerts

    /** The labels under the name the screen collects them by. */
    val viewState: StateFlow<FilterLabels> get() = labels
    /**
     * These have no initializer and are assigned in init. Kotlin runs property initializers and
     * init blocks in declaration order, so every tempStore-backed property above is already set
     * when init reads it.
     */
    private val _uiState: MutableStateFlow<FilterUiState>
    val uiState: StateFlow<FilterUiState>

    /**
     * Builds the initial state from the tempStore values only. No request is sent here, so
     * productList starts empty until the first applyFilter response arrives.
     */
    init {
        val productCount = tempStore.values["ProductCount"] as Int? ?: 0
        // Keep only the filter items that are already selected
        val selectedFilters = filterOptions.mapNotNull { filter ->
            val selectedItems = filter.items.filter { it.selectionState == "SELECTED" }
            // For example, a filter whose items are A (SELECTED) and B becomes a copy listing only
            // A. A filter with no selected item is dropped from the request.
            if (selectedItems.isNotEmpty()) filter.copy(filterItemList = selectedItems) else null
        }
        val request = productListRequest.copy(filterList = selectedFilters)
        val expandedHeader = expandableOptions
            .filterIsInstance<HeaderUiModel>()
            .firstOrNull { it.isInitiallyExpanded }
        // Passes the header flagged isInitiallyExpanded, if any, with isExpanded forced to false,
        // together with the full list. buildVisibleList decides what that produces.
        val visibleFilterList = filterHelper.buildVisibleList(expandedHeader?.copy(isExpanded = false), expandableOptions)
        // Clear-all style flags start true when any option, range or sort in the stored list is
        // already selected.
        val hasActiveFilters = filterHelper.getSelectedFilters(expandableOptions).isNotEmpty() ||
            filterHelper.hasSelectedRangeOption(expandableOptions) ||
            filterHelper.hasSelectedSortOption(expandableOptions)
        _uiState = MutableStateFlow(
            FilterUiState(
                filterOptions,
                expandableOptions,
                visibleFilterList,
                productCount,
                request,
                emptyList(),
                productListType,
                productListRequest.minPrice ?: -1,
                productListRequest.maxPrice ?: -1,
                priceRangeTitle,
                emptyList(),
                emptyList(),
                emptyList(),
                "",
                false,
                hasActiveFilters,
                false,
                false,
                false,
                true,
                false
            )
        )
        uiState = _uiState.asStateFlow()
    }

    /**
     * Is the only place a product list request is sent. It also writes the response into the
     * state, and, when isApply is set, hands the result back to the product list.
     */
    private fun applyFilter(
        filters: List<FilterUiModel>,
        minPrice: Int,
        maxPrice: Int,
        sortKey: String,
        isApply: Boolean = false,
        resetPrice: Boolean = false,
    ) {
        // A price chosen by the user wins over the one derived from the list unless it is being reset
        val selectedMinPrice =
            if (filterHelper.hasPriceFilter(_uiState.value.expandableFilterList) && userSelectedMinPrice != -1) {
                // Example: the list has a price filter and the user picked 100 earlier. The first
                // branch then sends the minPrice argument, not 100. With no price filter and no
                // reset, the stored user value is sent instead, which may be null or -1.
                minPrice
            } else if (resetPrice) {
                minPrice
            } else {
                userSelectedMinPrice
            }
        val selectedMaxPrice =
            if (filterHelper.hasPriceFilter(_uiState.value.expandableFilterList) && userSelectedMaxPrice != -1) {
                maxPrice
            } else if (resetPrice) {
                maxPrice
            } else {
                userSelectedMaxPrice
            }
        // This runs after selectedMinPrice and selectedMaxPrice are computed. So the request still
        // uses the prices read before this reset.
        if (resetPrice) {
            userSelectedMinPrice = -1
            userSelectedMaxPrice = -1
        }
        // Each call starts its own collection in viewModelScope and cancels the earlier request,
        // so the state shows the response to the newest request.
        filterJob?.cancel()
        // The request keeps every field of the stored productListRequest. It overrides only the
        // filter list, sort and the two chosen prices.
        filterJob = callApi(block = {
            productListRepository.getProductList(
                productListRequest.copy(
                    filterList = filters,
                    sort = sortKey,
                    minPrice = selectedMinPrice,
                    maxPrice = selectedMaxPrice
                )
            )
        })
            .onResult { response ->
                _uiState.update {
                    // The state stores the minPrice and maxPrice arguments, not the selected
                    // prices that were sent. isFilterCleared is true only after a ClearAll-driven
                    // request.
                    it.copy(
                        productCount = response.productCount,
                        productList = response.products,
                        minPrice = minPrice,
                        maxPrice = maxPrice,
                        isFilterCleared = resetPrice
                    )
                }
                // Apply waits for the response before emitting, so the result carries the
                // refreshed products and count.
                if (isApply) emitFilterResult()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The events of the screen and of its list (through FilterEventRelay), each handled as the
     * intent it stands for; the screen's own filter events go to handleEvent as they are.
     */
    fun handleAction(action: Any) {
        // The when has no else branch, so any other action type is ignored. OnClearAll and LogUtil
        // are matched by equality rather than by type.
        when (action) {
            is FilterEvent -> handleEvent(action)
            is OnFilterExpandClick -> handleEvent(FilterEvent.HeaderClick(action.headerUiModel))
            is OnFilterChecked -> handleEvent(FilterEvent.OptionCheckChange(action.item, action.isCheck))
            is OnFilterAllSelectedChecked -> handleEvent(FilterEvent.SelectAllChange(action.item, action.isCheck))
            is OnSortFilterChecked -> handleEvent(FilterEvent.SortOptionClick(action.item))
            is PriceFilterChanged -> handleEvent(FilterEvent.PriceRangeChange(action.minPrice, action.maxPrice))
            OnClearAll -> handleEvent(FilterEvent.ClearAll)
            LogUtil -> handleEvent(FilterEvent.Close)
        }
    }

    /**
     * Reads _uiState.value for the current lists. Edits replace visibleFilterList through
     * _uiState.update, and events that need fresh products call applyFilter.
     */
    fun handleEvent(intent: FilterEvent) {
        when (intent) {
            FilterEvent.Apply -> {
                if (hasChanges) {
                    // Folds visible edits into the full list first, so selections in the open
                    // group are part of the request.
                    val list = filterHelper.mergeVisibleList(
                        _uiState.value.visibleFilterList,
                        _uiState.value.expandableFilterList
                    )
                    // Example: if getPriceRange gives (50, 300), the request goes out with those
                    // bounds. The selected filters and sort key are sent too, and the sheet emits
                    // its result once the response lands.
                    applyFilter(
                        filterHelper.getSelectedFilters(list),
                        filterHelper.getPriceRange(list).first,
                        filterHelper.getPriceRange(list).second,
                        filterHelper.getSelectedSortKey(list),
                        isApply = true
                    )
                } else {
                    _effects.trySend(FilterEffect.Close)
                }
            }

            // Only hides the bottom navigation. No effect is emitted and the state is unchanged.
            FilterEvent.Close -> bottomNavigationStateManager.setState(BottomNavigationState.HIDE)

            is FilterEvent.OnBackPressed -> {
                // Emits the current state as the result without sending a new request.
                if (intent.shouldApply) {
                    emitFilterResult()
                } else {
                    _effects.trySend(FilterEffect.Close)
                }
            }

            is FilterEvent.HeaderClick -> {
                // Price headers may still be toggled while loading. Any other header only triggers
                // a scroll to the first header flagged isError, and the index is -1 when none is
                // flagged.
                if (_uiState.value.isLoading && intent.header.filterType != "PRICE_FILTER") {
                    // While loading, only scroll to the header that needs attention
                    val index = _uiState.value.expandableFilterList
                        .filterIsInstance<HeaderUiModel>()
                        .indexOfFirst { it.isError }
                    _effects.trySend(ScrollToErrorPrice(index))
                    return
                }
                val header = intent.header
                val wasExpanded = header.isExpanded
                val visibleList = _uiState.value.visibleFilterList
                val fullList = _uiState.value.expandableFilterList
                // This is null when no header is expanded, and the filters below then match
                // options whose parentId equals that.
                val expandedKey = visibleList
                    .filterIsInstance<HeaderUiModel>()
                    .firstOrNull { it.isExpanded }
                    ?.filterId
                // Detect whether the currently expanded group was edited
                val fullOptions = fullList.filterIsInstance<OptionUiModel>().filter { it.parentId == expandedKey }
                val visibleOptions = visibleList.filterIsInstance<OptionUiModel>().filter { it.parentId == expandedKey }
                val fullRanges = fullList.filterIsInstance<RangeOptionUiModel>().filter { it.parentId == expandedKey }
                val visibleRanges =
                    visibleList.filterIsInstance<RangeOptionUiModel>().filter { it.parentId == expandedKey }
                // Sort options are matched by their key, while regular and range options are
                // matched by parentId.
                val fullSorts = fullList.filterIsInstance<SortOptionUiModel>().filter { it.key == expandedKey }
                val visibleSorts =
                    visibleList.filterIsInstance<SortOptionUiModel>().filter { it.key == expandedKey }
                // The group counts as changed when any option, range or sort under the expanded
                // header differs between the visible list and the full list. That means the user
                // edited it since the last merge.
                val changed = !(fullOptions == visibleOptions && fullRanges == visibleRanges && fullSorts == visibleSorts)
                hasChanges = changed
                val mergedList = filterHelper.mergeVisibleList(
                    _uiState.value.visibleFilterList,
                    _uiState.value.expandableFilterList
                )
                // Rebuilds the visible list around the clicked header from the merged list. The
                // merged list also becomes the new expandableFilterList. isHeaderExpanded is the
                // opposite of the clicked header's own flag.
                _uiState.update {
                    it.copy(
                        visibleFilterList = filterHelper.buildVisibleList(header, mergedList),
                        expandableFilterList = filterHelper.mergeVisibleList(
                            _uiState.value.visibleFilterList,
                            _uiState.value.expandableFilterList
                        ),
                        isHeaderExpanded = !wasExpanded
                    )
                }
                // This is set true after the update, whatever changed held, so a later Apply
                // always sends a request.
                hasChanges = true
                // Collapsing or switching away from an edited group refreshes the product count in
                // the background. isApply is false, so no result is emitted.
                if (changed) {
                    applyFilter(
                        filterHelper.getSelectedFilters(_uiState.value.expandableFilterList),
                        filterHelper.getPriceRange(_uiState.value.expandableFilterList).first,
                        filterHelper.getPriceRange(_uiState.value.expandableFilterList).second,
                        filterHelper.getSelectedSortKey(_uiState.value.expandableFilterList)
                    )
                }
            }

            is FilterEvent.OptionCheckChange -> {
                // Ignored while loading. Only visibleFilterList changes, and the full list picks
                // it up on the next merge.
                if (!_uiState.value.isLoading) {
                    hasChanges = true
                    _uiState.update {
                        val isChecked = intent.isChecked
                        val option = intent.option
                        val visibleList = _uiState.value.visibleFilterList
                        val optionJoiner = filterHelper.optionJoiner
                        val key = option.parentId
                        // Flips only the one option whose parentId and attributeId both match.
                        val toggledList = visibleList.map { model ->
                            if (model is OptionUiModel && model.parentId == key && model.attributeId == option.attributeId) {
                                model.copy(isSelected = isChecked)
                            } else {
                                model
                            }
                        }
                        // The "all" option follows whether every regular option of the group is checked
                        val allChecked = toggledList
                            .filterIsInstance<OptionUiModel>()
                            .filter { item -> item.parentId == key }
                            .filter { item -> item.filterSelection == FilterSelection.DEFAULT }
                            .all { item -> item.isSelected }
                        val withAllOption = toggledList.map { model ->
                            if (model is OptionUiModel && model.parentId == key && model.filterSelection == FilterSelection.ALL_SELECTED) {
                                model.copy(isSelected = allChecked)
                            } else {
                                model
                            }
                        }
                        // The ALL_SELECTED option is excluded, so three regular options plus "all"
                        // count as 3. That count fills the header's note and hasSelectedOption.
                        val selectedCount = withAllOption.count { model ->
                            model is OptionUiModel && model.parentId == key && model.isSelected &&
                                model.filterSelection != FilterSelection.ALL_SELECTED
                        }
                        val list = withAllOption.map { model ->
                            if (model is HeaderUiModel && model.filterId == key) {
                                model.copy(
                                    hasSelectedOption = selectedCount > 0,
                                    description = SelectedOptionJoiner.join(key, withAllOption),
                                    note = optionJoiner.stringResourceManager.getString(
                                        R.string.brackets,
                                        selectedCount.toString()
                                    )
                                )
                            } else {
                                model
                            }
                        }
                        it.copy(visibleFilterList = list, isClearAllEnabled = true)
                    }
                }
            }

            is FilterEvent.SortOptionClick -> {
                // Ignored while loading.
                if (!_uiState.value.isLoading) {
                    hasChanges = true
                    _uiState.update {
                        val option = intent.option
                        val visibleList = _uiState.value.visibleFilterList
                        val key = option.key
                        // Example: with option (key K, type T, title "Price") clicked, only the
                        // sort under K with type T titled "Price" stays selected. Every other sort
                        // option in the list is cleared, and header K shows "Price" as its
                        // description.
                        val list = visibleList.map { model ->
                            when (model) {
                                is SortOptionUiModel -> {
                                    // Every sort option outside this header and type is
                                    // unselected, across all headers. Inside it, only the matching
                                    // title stays selected.
                                    if (model.key == key && model.type == option.type) {
                                        model.copy(isSelected = model.title == option.title)
                                    } else {
                                        model.copy(isSelected = false)
                                    }
                                }

                                is HeaderUiModel -> {
                                    if (model.filterId == key) model.copy(description = option.title) else model
                                }

                                else -> model
                            }
                        }
                        it.copy(visibleFilterList = list, isClearAllEnabled = true)
                    }
                }
            }

            FilterEvent.NavigateBack -> {
                // Sends from a coroutine rather than with trySend. The channel is unlimited, so
                // send does not wait for a collector.
                viewModelScope.launch { _effects.send(FilterEffect.Close) }
            }

            FilterEvent.ClearAll -> {
                // Both lists get the result of resetFilters on the old full list. The request that
                // follows therefore reads the reset filters and sort.
                hasChanges = true
                _uiState.update {
                    it.copy(
                        visibleFilterList = filterHelper.resetFilters(_uiState.value.expandableFilterList, -1.0f, -1.0f),
                        expandableFilterList = filterHelper.resetFilters(_uiState.value.expandableFilterList, -1.0f, -1.0f),
                        isFilterCleared = true,
                        isPriceRangeEdited = false
                    )
                }
                // Passing -1 with resetPrice makes applyFilter send -1 bounds, clear both user
                // prices, and set isFilterCleared once the response arrives.
                applyFilter(
                    filterHelper.getSelectedFilters(_uiState.value.expandableFilterList),
                    -1,
                    -1,
                    filterHelper.getSelectedSortKey(_uiState.value.expandableFilterList),
                    resetPrice = true
                )
            }

            is FilterEvent.PriceRangeChange -> {
                // Sends no request. The new range reaches the product list through a later Apply,
                // a header click, or the result itself.
                hasChanges = true
                userSelectedMinPrice = intent.minPrice.toInt()
                userSelectedMaxPrice = intent.maxPrice.toInt()
                val minPrice = intent.minPrice
                val maxPrice = intent.maxPrice
                val visibleList = _uiState.value.visibleFilterList
                val priceTextHelper = filterHelper.priceTextHelper
                // Only the expanded header and its range options are updated. When no header is
                // expanded, the comparisons below are against null.
                val expandedHeader = visibleList
                    .filterIsInstance<HeaderUiModel>()
                    .firstOrNull { it.isExpanded }
                val list = visibleList.map { model ->
                    when (model) {
                        is HeaderUiModel -> {
                            if (model.filterId == expandedHeader?.filterId) {
                                // The header shows both bounds truncated to whole numbers, and its
                                // error flag is cleared.
                                model.copy(
                                    description = priceTextHelper.stringResourceManager.getString(
                                        R.string.filterPriceWithCurrency,
                                        minPrice.toInt().toString(),
                                        maxPrice.toInt().toString()
                                    ),
                                    isError = false
                                )
                            } else {
                                model
                            }
                        }

                        is RangeOptionUiModel -> {
                            if (model.parentId == expandedHeader?.filterId) {
                                model.copy(selectedMinPrice = minPrice, selectedMaxPrice = maxPrice)
                            } else {
                                model
                            }
                        }

                        else -> model
                    }
                }
                // Also clears isLoading and raises shouldUpdatePriceRange for the screen.
                _uiState.update {
                    it.copy(
                        visibleFilterList = list,
                        isLoading = false,
                        isClearAllEnabled = true,
                        shouldUpdatePriceRange = true
                    )
                }
            }

            is FilterEvent.SelectAllChange -> {
                // Ignored while loading. Unlike OptionCheckChange, this flips every option in the
                // group, including the ALL_SELECTED one.
                if (!_uiState.value.isLoading) {
                    hasChanges = true
                    val isChecked = intent.isChecked
                    val option = intent.option
                    val visibleList = _uiState.value.visibleFilterList
                    val optionJoiner = filterHelper.optionJoiner
                    val key = option.parentId
                    val toggledList = visibleList.map { model ->
                        if (model is OptionUiModel && model.parentId == key) {
                            model.copy(isSelected = isChecked)
                        } else {
                            model
                        }
                    }
                    // Example: a group of four regular options and one "all" option, checked
                    // together, counts 4.
                    val selectedCount = toggledList.count { model ->
                        model is OptionUiModel && model.parentId == key && model.isSelected &&
                            model.filterSelection != FilterSelection.ALL_SELECTED
                    }
                    val list = toggledList.map { model ->
                        if (model is HeaderUiModel && model.filterId == key) {
                            model.copy(
                                hasSelectedOption = selectedCount > 0,
                                description = SelectedOptionJoiner.join(key, toggledList),
                                note = optionJoiner.stringResourceManager.getString(
                                    R.string.brackets,
                                    selectedCount.toString()
                                )
                            )
                        } else {
                            model
                        }
                    }
                    _uiState.update { it.copy(visibleFilterList = list, isClearAllEnabled = true) }
                }
            }
        }
    }

    fun trackProductClick(label: String) {
        // Takes the list id and name from the first loaded product. With no products loaded both
        // are null, while the count and category title are still sent.
        val firstProduct = _uiState.value.productList.firstOrNull()
        val event =
            firstProduct?.productEventInfo

        eventTracker.logEvent(
            FilterNormalClickEvent(
                itemCount = _uiState.value.productCount,
                label = label,
                itemListId = event?.itemListId,
                itemListName = event?.itemListName,
                categoryTitle = filterCategoryNames
            )
        )
    }

    /**
     * Reads the state once. appliedFilters and sort come from the merged list, so unmerged visible
     * edits are included. expandableFilterList, filterOptions and prices are taken from the stored
     * state as they are.
     */
    fun emitFilterResult() {
        val currentState = _uiState.value
        val mergedList = filterHelper.mergeVisibleList(
            currentState.visibleFilterList,
            currentState.expandableFilterList
        )

        // Create the ReturnToProductListWithBundle with the current UI state
        val callback = ReturnToProductListWithBundle(
            productList = currentState.productList,
            productCount = currentState.productCount,
            filterOptions = ArrayList(currentState.filterOptions),
            appliedFilters = ArrayList(filterHelper.getSelectedFilters(mergedList)),
            minPrice = currentState.minPrice,
            maxPrice = currentState.maxPrice,
            priceRange = currentState.priceRange,
            quickFilters = currentState.quickFilters,
            selectedFiltersInfo = currentState.selectedFiltersInfo,
            personalFilterKeys = currentState.personalFilterKeys,
            responseKey = currentState.responseKey,
            expandableFilterList = ArrayList(currentState.expandableFilterList),
            sort = filterHelper.getSelectedSortKey(mergedList),
            userSelectedMinPrice = userSelectedMinPrice.sanitizePrice(),
            userSelectedMaxPrice = userSelectedMaxPrice.sanitizePrice()
        )

        // Send the result back to the product list
        _effects.trySend(callback)
    }

}
