/*
 * Shows one filter's options for a product listing and turns the user's choices into a new product
 * request. onActivityCreated reads the last request, the selected filters, this filter and the
 * stored prices from the arguments, passes the filter's items to FilterViewModel, and attaches
 * LiveData observers, focus listeners and text watchers to the views. Item taps reach
 * toggleFilterItem through the two listener classes, which flip an item's status and rebuild this
 * filter's entry in viewModel.filters. applyFilters then merges those filters with manualFilters,
 * takes the price bounds from the two price fields and sends the request that matches the type of
 * viewModel.lastRequest.
 */
package com.belrator.android.ui.filter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrator.android.R
import com.belrator.android.network.model.category.CategorySubMenuItem
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.ProductsRequestV2
import com.belrator.android.network.request.SearchProductBrand
import com.belrator.android.network.request.SearchProductBunsarRequest
import com.belrator.android.network.request.SearchProductsRequest
import selection.FilterItemSelectAll
import filtersupport.BaseVmFragment
import filtersupport.FilterObserver
import filtersupport.FilterFocusListener
import filtersupport.KeyHelper
import filtersupport.MaxPriceWatcher
import filtersupport.MinPriceWatcher
import filtersupport.SearchTextWatcher
import adapters.FilterItemAdapter
import bindings.FragmentFilterSubBinding
import storage.PriceStore
import views.throttleClicks
import texts.prepared
import listeners.FilterCallbacks
import kotlin.jvm.internal.Ref
import strings.ResourceStringResolver

/**
 * The working state lives in public fields. Each helper object built in onActivityCreated receives
 * this fragment itself, and so do the two item listeners, which call toggleFilterItem and
 * resetPriceFields on it.
 */
class FilterSubFragment : BaseVmFragment<FilterViewModel, FragmentFilterSubBinding>() {

    override val layoutId = R.layout.filter_sub_fragment
    override val viewModelClass = FilterViewModel::class.java

    /**
     * The filter being edited. toggleFilterItem replaces its filterItems with only the selected
     * items, so the full item list is kept in originalFilterItems.
     */
    var subFilter: Filter? = null
    var itemAdapter: FilterItemAdapter? = null
    var colorAdapter: FilterItemAdapter? = null
    var subFilterItems = arrayListOf<FilterItem>()
    /**
     * Filled from the arguments and never narrowed here. toggleFilterItem reads the selection from
     * this list because subFilter.filterItems gets overwritten.
     */
    var originalFilterItems = arrayListOf<FilterItem>()
    lateinit var iItemCount: FilterCallbacks
    /**
     * Set from the arguments with Bundle.getInt, which returns 0 for a missing key. Once arguments
     * exist, these are non-null and 0 means no bound.
     */
    var minPrice: Int? = null
    /**
     * Read by applyFilters: when the min price field is empty and this is true, the request's
     * minPrice is cleared and the stored MIN_PRICE is reset.
     */
    var minPriceSet: Boolean = false
    var maxPrice: Int? = null
    var maxPriceSet: Boolean = false
    var categorySubMenuItem: CategorySubMenuItem? = null
    var manualFilters: ArrayList<Filter>? = null

    /**
     * The arguments are read first so that subFilter, the prices and viewModel.filters are in
     * place before the title, the price fields and the hint read them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.fragment = this

        arguments?.run {
            // This is a safe cast. A missing key or a request of another type leaves lastRequest
            // null, and in that case applyFilters sends nothing.
            viewModel.lastRequest = this.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest
            // Unlike lastRequest, this is a hard cast, so a non-null value of another type throws
            // ClassCastException; a missing key gives null.
            viewModel.filters = this.getSerializable("SELECTED_FILTERS") as ArrayList<Filter>?
            manualFilters = this.getSerializable("MANUAL_SELECTED_FILTERS") as? ArrayList<Filter>
            subFilter = this.getSerializable("SUB_FILTER_ITEMS") as Filter?
            subFilterItems.clear()
            // If the filter or its item list is null, the view model and the item lists receive
            // nothing from here.
            subFilter?.filterItems?.let { filterItemList ->
                viewModel.loadTempFilterList(filterItemList)
                subFilterItems.addAll(filterItemList)
                originalFilterItems.addAll(filterItemList)
            }
            // Example: MIN_PRICE 150 with MAX_PRICE absent gives minPrice 150 and maxPrice 0.
            minPrice = this.getInt("MIN_PRICE")
            maxPrice = this.getInt("MAX_PRICE")
            categorySubMenuItem = getSerializable("CATEGORY_SUB_MENU_ITEM") as? CategorySubMenuItem
        }

        // All six view-model streams are observed with the view's lifecycle owner, so observation
        // ends with the view. Each FilterObserver gets a distinct index from 0 to 5.
        viewModel.filterItemsLiveData.observe(viewLifecycleOwner,
            FilterObserver(
                this, 0
            )
        )
        viewModel.filtersLiveData.observe(
            viewLifecycleOwner,
            FilterObserver(this, 1)
        )
        viewModel.itemCountLiveData.observe(
            viewLifecycleOwner,
            FilterObserver(this, 2)
        )
        viewModel.priceRangeTitleLiveData.observe(viewLifecycleOwner, FilterObserver(this, 3))
        viewModel.minPriceLiveData.observe(viewLifecycleOwner, FilterObserver(this, 4))
        viewModel.maxPriceLiveData.observe(viewLifecycleOwner, FilterObserver(this, 5))

        styleSearchLayout()
        binding.titleText.text = subFilter?.title?.prepared(requireActivity())

        // Only a filter whose title is exactly "Fiyat" swaps the search box for the min and max
        // price fields; the comparison is case-sensitive.
        if (subFilter?.title == "Fiyat") {
            binding.searchFilterEditLayout.visibility = View.GONE
            binding.priceLayout.visibility = View.VISIBLE
            minPrice?.let {
                if (it > 0) {
                    // A bound is shown only when it is above 0, as text such as "150 TL".
                    // applyFilters later keeps just the part before the first space, which gives
                    // 150 back.
                    binding.minPriceEdit.setText("$minPrice TL")
                }
            }
            maxPrice?.let {
                if (it > 0) {
                    binding.maxPriceEdit.setText("$maxPrice TL")
                }
            }
        }

        // The hint is the filter title followed by the resolved search string. A null subFilter or
        // title appears as the text "null".
        binding.searchFilterEdit.hint =
            "${subFilter?.title}" + ' ' + ResourceStringResolver.resolveFromResources(resources, R.string.search)
        binding.searchIcon.setBackgroundResource(R.drawable.ic_search_grey)

        // Indexes 0, 1 and 2 bind the same FilterFocusListener class to the min field, the max
        // field and the search field.
        binding.minPriceEdit.onFocusChangeListener = FilterFocusListener(this, 0)
        binding.maxPriceEdit.onFocusChangeListener = FilterFocusListener(this, 1)

        // Both price watchers share the same last price text
        val oldPriceText = Ref.ObjectRef<String>()
        oldPriceText.element = ""

        // The watchers are added after the prefilled price texts were set above, so those setText
        // calls never reach them.
        binding.minPriceEdit.addTextChangedListener(MinPriceWatcher(oldPriceText, this))
        binding.maxPriceEdit.addTextChangedListener(MaxPriceWatcher(oldPriceText, this))

        binding.searchFilterEdit.onFocusChangeListener = FilterFocusListener(this, 2)
        binding.searchFilterEdit.addTextChangedListener(SearchTextWatcher(this))

    }

    // Toggles the tapped item and rebuilds this filter's entry in the selected filters
    fun toggleFilterItem(list: ArrayList<FilterItem>, position: Int) {
        // This is a two-state toggle: ENABLED becomes SELECTED, and every other status, SELECTED
        // included, becomes ENABLED. position must be a valid index into list, or this throws
        // IndexOutOfBoundsException.
        if (list[position].filterItemStatus == "ENABLED") {
            list[position].filterItemStatus = "SELECTED"
        } else {
            list[position].filterItemStatus = "ENABLED"
        }
        itemAdapter?.notifyDataSetChanged()

        // The selection is read from originalFilterItems, not from list, so a tap counts here only
        // when list holds the same FilterItem objects.
        val selectedItems = arrayListOf<FilterItem>()
        originalFilterItems.forEach {
            if (it.filterItemStatus == "SELECTED") {
                selectedItems.add(it)
            }
        }

        // Updates the select-all label from the new statuses before both adapters redraw. The
        // adapter that setupRecyclerView did not build is null and is skipped.
        updateSelectAllButton()
        colorAdapter?.notifyDataSetChanged()
        itemAdapter?.notifyDataSetChanged()

        // Drops this filter's old entry from viewModel.filters. filter returns a new list, so the
        // cast yields an ArrayList that add can extend; a null filters stays null.
        viewModel.filters = viewModel.filters?.filter {
            !it.filterId.equals(subFilter?.filterId)
        } as? ArrayList<Filter>
        // Example: items A, B and C with A selected. Tapping B gives selectedItems [A, B], and
        // subFilter, now holding only A and B and marked justSelected, is appended. Tapping A when
        // it is the only selection leaves no entry for this filter at all.
        if (selectedItems.size > 0) {
            subFilter?.filterItems = selectedItems
            subFilter?.justSelected = true
            subFilter?.let { viewModel.filters?.add(it) }
        }
    }

    /**
     * Sets every given item to ENABLED, redraws the adapters and removes this filter's entry from
     * viewModel.filters.
     */
    fun resetFilterItems(items: ArrayList<FilterItem>) {
        val filterItemList = arrayListOf<FilterItem>()
        items.forEach {
            it.filterItemStatus = "ENABLED"
        }

        itemAdapter?.notifyDataSetChanged()
        colorAdapter?.notifyDataSetChanged()
        itemAdapter?.notifyDataSetChanged()

        viewModel.filters = viewModel.filters?.filter {
            !it.filterId.equals(subFilter?.filterId)
        } as? ArrayList<Filter>
        if (filterItemList.size > 0) {
            subFilter?.filterItems = filterItemList
            subFilter?.justSelected = true
            subFilter?.let { viewModel.filters?.add(it) }
        }
    }

    /**
     * Requires filterItemsLiveData to hold a list, since a null value throws at items!!. Only one
     * adapter is built per call, and the other keeps its earlier value, which starts as null.
     */
    fun setupRecyclerView() {
        val items = viewModel.filterItemsLiveData.value

        // Grid mode needs both the ColorFilter id and a non-empty iconPath on the first item. An
        // empty item list, or a first item without an icon, falls back to the plain list. Taps in
        // the grid only toggle, through ItemSelectListener.
        if (subFilter?.filterId.equals("ColorFilter") && !items?.firstOrNull()?.iconPath.isNullOrEmpty()) {
            colorAdapter = FilterItemAdapter(items!!, ItemSelectListener(items, this), 1)
        } else {
            // In list mode a tap also clears both price fields and their stored values, through
            // ClearItemSelectListener.
            itemAdapter = FilterItemAdapter(items!!, ClearItemSelectListener(items, this), 0)
        }

        // This repeats the test above on the same values, so the layout always matches the adapter
        // just built.
        if (subFilter?.filterId.equals("ColorFilter") && !items.firstOrNull()?.iconPath.isNullOrEmpty()) {
            // Icon items get four columns; otherwise the list is vertical and not reversed.
            binding.filterRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
            binding.filterRecycler.adapter = colorAdapter
        } else {
            binding.filterRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.filterRecycler.adapter = itemAdapter
        }
    }

    /**
     * Resets both price box backgrounds and saves an empty string and 0 under the MIN_PRICE and
     * MAX_PRICE keys. The save is skipped while the fragment has no context.
     * ClearItemSelectListener calls this after emptying the two fields.
     */
    fun resetPriceFields() {
        binding.minPriceLayout.background = resources.getDrawable(R.drawable.bg_filter_search)
        binding.maxPriceLayout.background = resources.getDrawable(R.drawable.bg_filter_search)

        context?.let {
            PriceStore.save(
                it, "", 0, "MIN_PRICE",
                KeyHelper.preferences(it, "context", null, it, "context", "MIN_PRICE", "key")
            )
            PriceStore.save(
                it, "", 0, "MAX_PRICE",
                KeyHelper.preferences(it, "context", null, it, "context", "MAX_PRICE", "key")
            )
        }
    }

    /**
     * Requires filterItemsLiveData to hold a list, or items!! throws. If any item is SELECTED, the
     * button shows the clean string with no icon; otherwise it shows chooseAll with the tick icon
     * on the left.
     */
    fun updateSelectAllButton() {
        val chooseAllText = ResourceStringResolver.resolve(this, R.string.chooseAll).prepared(requireActivity())
        val items = viewModel.filterItemsLiveData.value!!
        if (items.any {
                it.filterItemStatus == "SELECTED"
            }
        ) {
            binding.selectAllButton.text =
                ResourceStringResolver.resolve(this, R.string.clean).prepared(requireActivity())
            binding.selectAllButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.selectAllButton.text =
                ResourceStringResolver.resolve(this, R.string.chooseAll).prepared(requireActivity())
            binding.selectAllButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tik_blue, 0, 0, 0)
        }
        // A new FilterItemSelectAll replaces the click listener on every call, so it always holds
        // the current items list and the chooseAll text.
        binding.selectAllButton.setOnClickListener(FilterItemSelectAll(this, chooseAllText, items))
    }

    /**
     * Builds and sends the next product request in a fixed order. First it records this filter's
     * selection in manualFilters, then it merges manualFilters into the other selected filters.
     * Finally, for each request type, it copies the filters, sets the price bounds and calls the
     * matching view-model method.
     */
    fun applyFilters() {
        binding.subFilterButton.throttleClicks(1000)
        val items = viewModel.filterItemsLiveData.value
        // This is non-null only when toggleFilterItem left at least one selected item for this
        // filter. A null subFilter matches only filters whose id is the empty string.
        val shouldIncludeAdditionalFilter = viewModel.filters?.find {
            it.filterId == (subFilter?.filterId ?: "")
        }
        // Example: manualFilters is [Brand, Size] and this filter is Size with a new entry. The
        // old Size is dropped and the new one appended, giving [Brand, new Size]. A null
        // manualFilters stays null and nothing is added.
        if (shouldIncludeAdditionalFilter != null) {
            manualFilters = manualFilters?.filterNot {
                it.filterId == subFilter?.filterId
            } as? ArrayList<Filter>

            manualFilters?.add(shouldIncludeAdditionalFilter)
        }

        // Every other selected filter that has a same-id entry in manualFilters has its items
        // matched by title. Example: Brand holds [X SELECTED] and the manual Brand holds [X
        // ENABLED, Y SELECTED]; afterwards Brand holds [X ENABLED, Y SELECTED]. filterNot returns
        // a new list, but its Filter objects are those in viewModel.filters, so the changes land
        // there.
        viewModel.filters?.filterNot {
            it.filterId == (subFilter?.filterId ?: "")
        }?.forEach { filter ->
            manualFilters?.find { it.filterId == filter.filterId }?.let { manualFilter ->
                manualFilter.filterItems.forEach { item ->
                    filter.filterItems.firstOrNull { it.title == item.title }.let { filterItem ->
                        if (filterItem == null) {
                            // A manual item with no title match is added as it is.
                            filter.filterItems.add(item)
                        } else {
                            // A title match keeps its own object and takes only the manual item's
                            // status.
                            filterItem.filterItemStatus = item.filterItemStatus
                        }
                    }
                }
            }
        }

        // Only the six listed types send anything; a null lastRequest or any other type sends no
        // request. Each branch casts again because lastRequest is a mutable view-model property,
        // which Kotlin cannot smart-cast.
        when (viewModel.lastRequest) {
            is SearchProductsRequest -> {
                val request = viewModel.lastRequest as? SearchProductsRequest

                request?.filters = viewModel.filters

                // The lower bound has three cases, and they repeat for the upper bound and in
                // every branch. A filled field wins: the text before the first space is parsed, so
                // "150 TL" gives 150, and text that is not a whole number gives null.
                if (binding.minPriceEdit.text.toString().isNotEmpty()) {
                    request?.minPrice = binding.minPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    // An empty field with minPriceSet true clears the bound and resets the stored
                    // MIN_PRICE.
                    if (minPriceSet) {
                        request?.minPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MIN_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MIN_PRICE", "key")
                            )
                        }
                    } else {
                        // An empty field without the flag clears the bound only when some filter
                        // in the request has instanceType PRICE_FILTER, and it saves once for each
                        // such filter. With no such filter, the request keeps the minPrice it
                        // already had.
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.minPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MIN_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MIN_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                // The upper bound follows the same three cases, using maxPriceSet and the
                // MAX_PRICE key.
                if (binding.maxPriceEdit.text.toString().isNotEmpty()) {
                    request?.maxPrice = binding.maxPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (maxPriceSet) {
                        request?.maxPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MAX_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MAX_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.maxPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MAX_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MAX_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                // request is null here only if lastRequest changed after the type check, and the
                // view model receives it as it is.
                viewModel.searchProducts(request)
            }
            is ProductsRequest -> {
                val request = viewModel.lastRequest as? ProductsRequest
                request?.filters = viewModel.filters
                // Only this type resets page to 1, so results start again from the first page. The
                // assignment below repeats this when a max price is typed.
                request?.page = 1
                if (binding.minPriceEdit.text.toString().isNotEmpty()) {
                    request?.minPrice = binding.minPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (minPriceSet) {
                        request?.minPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MIN_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MIN_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.minPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MIN_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MIN_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                if (binding.maxPriceEdit.text.toString().isNotEmpty()) {
                    request?.maxPrice = binding.maxPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                    request?.page = 1
                } else {
                    if (maxPriceSet) {
                        request?.maxPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MAX_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MAX_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.maxPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MAX_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MAX_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                // Requests that carry eventData go to getEventProducts, and all others go to
                // getProducts.
                if (request?.eventData != null) {
                    viewModel.getEventProducts(request)
                } else {
                    viewModel.getProducts(request)
                }
            }
            is CampaignProductsRequest -> {
                // Same steps as the search branch, without a page reset.
                val request = viewModel.lastRequest as? CampaignProductsRequest
                request?.filters = viewModel.filters
                if (binding.minPriceEdit.text.toString().isNotEmpty()) {
                    request?.minPrice = binding.minPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (minPriceSet) {
                        request?.minPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MIN_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MIN_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.minPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MIN_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MIN_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                if (binding.maxPriceEdit.text.toString().isNotEmpty()) {
                    request?.maxPrice = binding.maxPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (maxPriceSet) {
                        request?.maxPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MAX_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MAX_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.maxPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MAX_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MAX_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                // The !! throws NullPointerException if the cast above gave null.
                viewModel.getCampaignProducts(request!!)
            }
            is ProductsRequestV2 -> {
                // Same filter and price handling as above.
                val request = viewModel.lastRequest as? ProductsRequestV2
                request?.filters = viewModel.filters
                if (binding.minPriceEdit.text.toString().isNotEmpty()) {
                    request?.minPrice = binding.minPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (minPriceSet) {
                        request?.minPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MIN_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MIN_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.minPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MIN_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MIN_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                if (binding.maxPriceEdit.text.toString().isNotEmpty()) {
                    request?.maxPrice = binding.maxPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (maxPriceSet) {
                        request?.maxPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MAX_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MAX_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.maxPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MAX_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MAX_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                // The request is sent only when categorySubMenuItem came with the arguments;
                // otherwise applyFilters sends nothing for this type.
                if (request != null && categorySubMenuItem != null) {
                    viewModel.getProductsV2(categorySubMenuItem!!, request)
                }
            }

            is SearchProductBunsarRequest -> {
                // Same filter and price handling, sent to searchBunsarProducts when the cast
                // succeeded.
                val request = viewModel.lastRequest as? SearchProductBunsarRequest
                request?.filters = viewModel.filters
                if (binding.minPriceEdit.text.toString().isNotEmpty()) {
                    request?.minPrice = binding.minPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (minPriceSet) {
                        request?.minPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MIN_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MIN_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.minPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MIN_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MIN_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                if (binding.maxPriceEdit.text.toString().isNotEmpty()) {
                    request?.maxPrice = binding.maxPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (maxPriceSet) {
                        request?.maxPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MAX_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MAX_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.maxPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MAX_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MAX_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                request?.let {
                    viewModel.searchBunsarProducts(it)
                }
            }

            is SearchProductBrand -> {
                // Same filter and price handling, sent to searchBrandProducts when the cast
                // succeeded.
                val request = viewModel.lastRequest as? SearchProductBrand
                request?.filters = viewModel.filters
                if (binding.minPriceEdit.text.toString().isNotEmpty()) {
                    request?.minPrice = binding.minPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (minPriceSet) {
                        request?.minPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MIN_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MIN_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.minPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MIN_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MIN_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                if (binding.maxPriceEdit.text.toString().isNotEmpty()) {
                    request?.maxPrice = binding.maxPriceEdit.text.toString()
                        .substringBefore(" ").toIntOrNull()
                } else {
                    if (maxPriceSet) {
                        request?.maxPrice = null
                        context?.let {
                            PriceStore.save(
                                it, "", 0, "MAX_PRICE",
                                KeyHelper.preferences(it, "context", null, it, "context", "MAX_PRICE", "key")
                            )
                        }
                    } else {
                        request?.filters?.forEach {
                            if (it.instanceType == "PRICE_FILTER") {
                                request?.maxPrice = null
                                context?.let { context ->
                                    PriceStore.save(
                                        context, "", 0, "MAX_PRICE",
                                        KeyHelper.preferences(context, "context", null, context, "context", "MAX_PRICE", "key")
                                    )
                                }
                            }
                        }
                    }
                }

                request?.let {
                    viewModel.searchBrandProducts(it)
                }
            }
        }

    }

    /**
     * Sets the search box background and the grey search icon. onActivityCreated calls this and
     * then sets the same icon again.
     */
    fun styleSearchLayout() {
        binding.searchFilterEditLayout.setBackgroundResource(R.drawable.bg_filter_search)
        binding.searchIcon.setBackgroundResource(R.drawable.ic_search_grey)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
