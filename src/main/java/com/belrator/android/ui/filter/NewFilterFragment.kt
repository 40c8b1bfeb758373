/*
 * Runs the filter screen for a product listing. It restores a saved filter list from shared
 * preferences and builds a FilterAdapter over it, then reads the previous request, discount flags,
 * category item and item count from the fragment arguments. Tapping a sub-filter pushes a
 * FilterSubFragment that receives this fragment as its FilterCallbacks; the callback methods here
 * store price bounds, the price range title and new item counts. applyFiltersToRequest copies the
 * view model's filters and discount flag into whichever request type the last request was and
 * reloads it. submitFilters sets the activity result and finishes the activity.
 */
package com.belrator.android.ui.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.belrator.android.R
import com.belrator.android.base.BaseActivity
import com.belrator.android.network.model.category.CategorySubMenuItem
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.ProductsRequestV2
import com.belrator.android.network.request.SearchProductBunsarRequest
import com.belrator.android.network.request.SearchProductsRequest
import jg.PreferencesProvider
import jg.PreferenceWriter
import kg.FilterAdapter
import ni.FilterClickListener
import oi.BaseActivityDelayedAction
import oi.BaseFragment
import oi.FilterObserver
import oi.FilterState
import pg.ResourceStringResolver
import rg.FragmentNewFilterBinding
import v9.ViewUtils
import wh.TextUtils2
import yg.FilterCallbacks
import yg.SubFilterClickListener
import yh.DiscountCheckListener
import zl.ConfigHelper
import zl.FilterListTypeToken
import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Per-screen values live in fields, while the view model holds the filter list, the selected
 * filters and the last request.
 */
class NewFilterFragment : BaseFragment<FilterViewModel, FragmentNewFilterBinding>(), FilterCallbacks {
    /**
     * Rebuilt on every setupFilterAdapter call and stays null until the first one.
     */
    private var adapter: FilterAdapter? = null
    /**
     * Set through setPriceRangeTitle or from the PRICE_RANGE_TITLE config value. When it is
     * non-empty, the clean button stays visible and an empty filter list still gets a price-only
     * adapter.
     */
    private var priceRangeTitle: String? = null
    /**
     * Both bounds are passed to each sub fragment as MIN_PRICE and MAX_PRICE. A non-empty config
     * value replaces them; for example, "250" becomes 250.
     */
    private var minPrice: Int? = null
    private var maxPrice: Int? = null
    /**
     * Taken from the IS_DISCOUNTED argument and used as the checkbox's starting state.
     */
    private var discountedOnly: Boolean = false
    private var discountProduct: Boolean = false
    /**
     * Required for reloading a ProductsRequestV2; while it is null, that reload is skipped.
     */
    private var categorySubMenuItem: CategorySubMenuItem? = null

    override val layoutId: Int = R.layout.fragment_new_filter
    override val viewModelClass: Class<FilterViewModel> = FilterViewModel::class.java

    /**
     * Starts at 0. While it is null, updateResultCount changes nothing.
     */
    private var itemCount : Int? = 0
    /**
     * Stays true until the first updateItemCount. After that, onActivityCreated no longer replaces
     * the reported count with the ITEM_COUNT argument.
     */
    private var isInitialLoad = true
    /**
     * A copy of the button's enabled background, saved the first time the button is greyed out, so
     * it can be restored later.
     */
    private var enabledButtonBackground: Drawable? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stored in the view model and forwarded to sub fragments as MANUAL_SELECTED_FILTERS.
     */
    override fun setSelectedFilters(selectedFilters: ArrayList<Filter>?) {
        viewModel.selectedFilters = selectedFilters
    }

    /**
     * If the value read from filtersLiveData is null, neither the clean button nor the adapter
     * changes.
     */
    fun setupFilterAdapter() {
        // Counts items whose status is "SELECTED" across all filters. For example, two filters
        // with 1 and 2 selected items give 3.
        var manuallySelectedFilterCount = 0
        viewModel.filtersLiveData.d()?.let { filters ->
            viewModel.filtersLiveData.d()?.let { currentFilters ->
                currentFilters.forEach {
                    it.filterItems?.forEach { filterItem ->
                        if (filterItem.filterItemStatus == "SELECTED") {
                            manuallySelectedFilterCount++
                        }
                    }
                }
                // The clean button shows when any item is selected, the price range title is
                // non-empty or the discount box is checked. With 0 selected, an empty title and an
                // unchecked box, it is GONE.
                if (manuallySelectedFilterCount > 0) binding.cleanButton.visibility =
                    View.VISIBLE else {
                    if (!priceRangeTitle.isNullOrEmpty() || binding.discountCheckBox.isChecked) binding.cleanButton.visibility =
                        View.VISIBLE
                    else binding.cleanButton.visibility = View.GONE
                }
            }
            // With no filters but a known price range, only the price filter is offered
            adapter = if (filters.isEmpty() && !priceRangeTitle.isNullOrEmpty()) {
                // A single placeholder filter of type PRICE_FILTER with an empty item list. It is
                // paired with EmptySubFilterListener, so tapping it opens nothing.
                val priceFilter = listOf(
                    Filter(
                        null,
                        "MODEL_FILTER",
                        "Fiyat",
                        false,
                        "PriceFilter",
                        "PRICE_FILTER",
                        ArrayList(),
                        null
                    )
                )
                FilterAdapter(priceRangeTitle, priceFilter, EmptySubFilterListener())
            } else {
                // Each sub-filter tap opens a FilterSubFragment in fragment_container, with a
                // Bundle that snapshots the current state at tap time.
                FilterAdapter(priceRangeTitle, filters, object : SubFilterClickListener {
                    override fun onSubFilterClick(subFilter: Filter) {
                        val args = Bundle()
                        parentFragmentManager.beginTransaction().apply {
                            val subFragment = FilterSubFragment()
                            // Passing this fragment lets the sub fragment reach the setters and
                            // updateItemCount below.
                            subFragment.filterCallbacks = this@NewFilterFragment
                            val subFilterItem = subFilter
                            args.putSerializable("SUB_FILTER_ITEMS", subFilterItem)
                            args.putSerializable("MIN_PRICE", minPrice)
                            args.putSerializable("MAX_PRICE", maxPrice)
                            // The selected filters are recomputed from the current filter list at
                            // tap time, not taken from viewModel.filters.
                            args.putSerializable("SELECTED_FILTERS",
                                viewModel.extractSelectedFilters(viewModel.filtersLiveData.d()) as ArrayList<Filter>?
                            )
                            args.putSerializable("MANUAL_SELECTED_FILTERS", viewModel.selectedFilters)
                            args.putSerializable("LAST_SUCCESSFUL_REQUEST", viewModel.lastRequest)
                            args.putSerializable("CATEGORY_SUB_MENU_ITEM", categorySubMenuItem)
                            subFragment.arguments = args
                            replace(
                                R.id.fragment_container,
                                subFragment,
                                null
                            )
                            // The transaction goes on the back stack, so going back returns to
                            // this screen.
                            addToBackStack("NewFilterFragment")
                            commit()
                        }
                    }
                })
            }
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * With a positive count, the submit button is enabled, its saved background is restored and
     * the count is shown next to the result text. With zero or a negative count, the button shows
     * only the result text, is disabled and gets a flat grey color.
     */
    fun updateResultCount() {
        itemCount?.let { count ->
            if (count > 0) {
                binding.buttonFilter.isEnabled = true
                binding.buttonFilter.isClickable = true
                enabledButtonBackground?.let { saved ->
                    binding.buttonFilter.background = saved.constantState?.newDrawable()?.mutate() ?: saved
                }
                val resultListText = TextUtils2.formatText(
                    ResourceStringResolver.getResourceString(resources, R.string.resultList),
                    requireActivity()
                )
                // Thousands are grouped with '.'
                val formattedCount = try {
                    // US grouping with the separator swapped: 12345 becomes "12.345" and 999 stays
                    // "999". If the cast or formatting throws, the plain digits "12345" are used
                    // instead.
                    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    val decimalFormatSymbols = formatter.decimalFormatSymbols
                    decimalFormatSymbols.groupingSeparator = '.'
                    formatter.decimalFormatSymbols = decimalFormatSymbols
                    formatter.format(count)
                } catch (e: Exception) {
                    count.toString()
                }
                // The formatted count goes into combineProductCount, which is wrapped by
                // wordInParentheses_android and then joined to the result text through
                // spaceBetweenTwoWord_android.
                binding.buttonFilter.text = ResourceStringResolver.getFormattedString(
                    this,
                    R.string.spaceBetweenTwoWord_android,
                    resultListText,
                    ResourceStringResolver.getFormattedString(
                        this,
                        R.string.wordInParentheses_android,
                        ResourceStringResolver.getFormattedString(this, R.string.combineProductCount, formattedCount)
                    )
                )
            } else {
                binding.buttonFilter.text = TextUtils2.formatText(
                    ResourceStringResolver.getResourceString(resources, R.string.resultList),
                    requireActivity()
                )
                binding.buttonFilter.isEnabled = false
                binding.buttonFilter.isClickable = false
                // The background is saved only once, before it is overwritten. A second zero-count
                // call would otherwise save the grey color as the "enabled" look.
                if (enabledButtonBackground == null) {
                    enabledButtonBackground = binding.buttonFilter.background?.constantState?.newDrawable()?.mutate()
                }
                // Without an attached context, the button keeps its current background.
                context?.let { ctx ->
                    val color = ContextCompat.getColor(ctx, R.color.lcw_b6b7b9)
                    binding.buttonFilter.setBackgroundColor(color)
                }
            }
        }
    }

    fun submitFilters() {
        // The button is disabled for 1000 ms through ViewUtils.
        ViewUtils.disableTemporarily(binding.buttonFilter, 1000L)
        (activity as? BaseActivity)?.let { activity ->
            activity.blockTouchInput()
            // This runs only when the host is a BaseActivity: touch input is blocked and a
            // BaseActivityDelayedAction is posted 3000 ms later.
            val handler = Handler()
            val runnable = BaseActivityDelayedAction(activity, 1)
            handler.postDelayed(runnable, 3000)
        }
        val resultIntent = Intent().apply {
            val lastRequest = viewModel.lastRequest
            // Without a last request, the result is RESULT_CANCELED with no extras.
            // FilterState.applied is still set and the activity still finishes in both cases.
            if (lastRequest != null) {
                // If the request is not Serializable, the extra is stored as null.
                putExtra("LAST_SUCCESSFUL_REQUEST", lastRequest as? Serializable)
                val isDiscounted = binding.discountCheckBox.isChecked
                putExtra("IS_DISCOUNTED", isDiscounted)
                val selectedFilters = viewModel.extractSelectedFilters(viewModel.filtersLiveData.d())
                putExtra("FILTERS", selectedFilters as Serializable?)
                activity?.setResult(Activity.RESULT_OK, this)
            }
            else {
                activity?.setResult(Activity.RESULT_CANCELED)
            }
        }
        // FilterState.applied is set even when the result is RESULT_CANCELED.
        FilterState.applied = true
        activity?.finish()
    }

    /**
     * Called through FilterCallbacks. The value reaches the next sub fragment opened and may be
     * replaced by the MIN_PRICE config value in onActivityCreated.
     */
    override fun setMinPrice(minPrice: Int?) {
        this.minPrice = minPrice
    }

    override fun setMaxPrice(maxPrice: Int?) {
        this.maxPrice = maxPrice
    }

    /**
     * Called through FilterCallbacks. It affects the clean button and the adapter choice only on
     * the next setupFilterAdapter call.
     */
    override fun setPriceRangeTitle(title: String?) {
        this.priceRangeTitle = title
    }

    /**
     * Checks the last request type in a fixed order: search, products, campaign, V2, Bunsar. Only
     * the first match is updated and reloaded; if none match, nothing is loaded.
     */
    fun applyFiltersToRequest(discountedProducts: Boolean) {
        val searchProductsRequest = (viewModel.lastRequest as? SearchProductsRequest).takeIf { viewModel.lastRequest is SearchProductsRequest }
        if (searchProductsRequest != null) {
            // For search requests, both discount fields take the parameter. The other request
            // types take the "just selected" field from the checkbox instead.
            searchProductsRequest.filters = viewModel.filters
            searchProductsRequest.filterDiscountedProductsJustSelected = discountedProducts
            searchProductsRequest.filterDiscountedProducts = discountedProducts
            viewModel.loadSearchProducts(searchProductsRequest)
        } else {
            val productsRequest = (viewModel.lastRequest as? ProductsRequest).takeIf { viewModel.lastRequest is ProductsRequest }
            if (productsRequest != null) {
                productsRequest.apply {
                    filters = viewModel.filters
                    filterDiscountedProducts = discountedProducts
                    filterDiscountedProductsJustSelected = binding.discountCheckBox.isChecked
                }
                // A products request with eventData goes through the deeplink loader; otherwise it
                // goes through the plain products loader.
                if (productsRequest.eventData != null) viewModel.loadDeeplinkProducts(productsRequest)
                else viewModel.loadProducts(productsRequest)
            } else {
                val campaignProductsRequest =
                    (viewModel.lastRequest as? CampaignProductsRequest).takeIf { viewModel.lastRequest is CampaignProductsRequest }
                if (campaignProductsRequest != null) {
                    // Campaign requests receive only the filters and no discount fields.
                    campaignProductsRequest.filters = viewModel.filters
                    viewModel.loadCampaignProducts(campaignProductsRequest)
                } else {
                    val productsRequestV2 =
                        (viewModel.lastRequest as? ProductsRequestV2).takeIf { viewModel.lastRequest is ProductsRequestV2 }
                    if (productsRequestV2 != null) {
                        productsRequestV2.also {
                            it?.filters = viewModel.filters
                            it?.filterDiscountedProducts = discountedProducts
                            it?.filterDiscountedProductsJustSelected = binding.discountCheckBox.isChecked
                        }
                        categorySubMenuItem?.let {
                            viewModel.loadProductsV2(it, productsRequestV2)
                        }
                    } else {
                        val searchProductBunsarRequest =
                            (viewModel.lastRequest as? SearchProductBunsarRequest).takeIf { viewModel.lastRequest is SearchProductBunsarRequest }
                        if (searchProductBunsarRequest != null) {
                            searchProductBunsarRequest.also {
                                it?.filters = viewModel.filters
                                it?.filterDiscountedProducts = discountedProducts
                                it?.filterDiscountedProductsJustSelected = binding.discountCheckBox.isChecked
                            }
                            viewModel.loadBunsarSearchProducts(searchProductBunsarRequest)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears isInitialLoad before storing the count, so a later onActivityCreated keeps this
     * count. It then refreshes the submit button and the texts.
     */
    override fun updateItemCount(itemCount: Int?) {
        isInitialLoad = false
        this.itemCount = itemCount
        updateResultCount()
        updateButtonTexts()
    }

    /**
     * Re-applies the localized labels for the header and the clean button.
     */
    fun updateButtonTexts() {
        binding.makeFilterText.text = TextUtils2.formatText(
            ResourceStringResolver.getFormattedString(this, R.string.makeFilter),
            requireActivity()
        )
        binding.cleanButton.text = TextUtils2.formatText(
            ResourceStringResolver.getFormattedString(this, R.string.clean),
            requireActivity()
        )
    }

    /**
     * Used only with the price-only placeholder list.
     */
    class EmptySubFilterListener : SubFilterClickListener {
        override fun onSubFilterClick(subFilter: Filter) {
            // Boş implementasyon
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setLifecycleOwner(this@NewFilterFragment)
        val preferencesContext = requireContext()
        val gson = Gson()
        // A missing value, empty text or the literal text "null" all count as no saved filters.
        val filterJson = preferencesContext.getSharedPreferences("", Context.MODE_PRIVATE)
            .getString("FILTER_LIST", "")
            .let { if (it == "null" || it.isNullOrEmpty()) "" else it }
        // "[]" and malformed JSON both give an empty list. Only JsonSyntaxException is caught
        // here.
        val savedFilters: ArrayList<Filter> = try {
            if (filterJson.isNotEmpty() && filterJson != "[]") {
                gson.fromJson(filterJson, FilterListTypeToken().type)
            } else {
                ArrayList()
            }
        } catch (e: JsonSyntaxException) {
            ArrayList()
        }
        viewModel.filtersLiveData.l(savedFilters)
        // The adapter is built here from the restored list and built again further down, once
        // config may have changed priceRangeTitle.
        setupFilterAdapter()
        adapter?.notifyDataSetChanged()
        // Without arguments, the whole block is skipped and only the observers and listeners below
        // are set up.
        arguments?.let {
            val isItDiscountProduct = it.getBoolean("IS_DISCOUNT_PRODUCT")
            viewModel.onlySale = isItDiscountProduct
            // ONLY_SALE is written when the key is absent or differs from this argument.
            // The visibility check below reads the stored value, not this argument.
            val shouldWriteOnlySale = context?.let { ctx ->
                ctx.getSharedPreferences("", Context.MODE_PRIVATE).let { prefs ->
                    !prefs.contains("ONLY_SALE") || prefs.getBoolean("ONLY_SALE", false) != isItDiscountProduct
                }
            } ?: false
            if (shouldWriteOnlySale) context?.let { ctx ->
                PreferenceWriter.write(
                    isItDiscountProduct,
                    PreferencesProvider.preferences(ctx, "", Context.MODE_PRIVATE, isItDiscountProduct),
                    "ONLY_SALE"
                )
            }
            // The view model's working filters start as the selected subset of the restored list.
            viewModel.filters = viewModel.extractSelectedFilters(viewModel.filtersLiveData.d()) as ArrayList<Filter>?
            viewModel.lastRequest = it.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest
            discountedOnly = it.getBoolean("IS_DISCOUNTED")
            it.getInt("CATEGORY_ID")
            categorySubMenuItem = it.getSerializable("CATEGORY_SUB_MENU_ITEM") as? CategorySubMenuItem

            // Each non-empty config string overrides the field. An empty or missing one leaves the
            // value from the callbacks or the argument untouched.
            context?.let { ctx ->
                val priceRangeTitleFromConfig =
                    ConfigHelper.getConfigString(ctx, "PRICE_RANGE_TITLE", "")
                if (!priceRangeTitleFromConfig.isNullOrEmpty()) priceRangeTitle = ConfigHelper.getConfigString(ctx,
                    "PRICE_RANGE_TITLE",
                    ""
                )
                val minPriceFromConfig = ConfigHelper.getConfigString(ctx, "MIN_PRICE", "")
                if (!minPriceFromConfig.isNullOrEmpty()) minPrice = ConfigHelper.getConfigString(ctx,
                    "MIN_PRICE",
                    ""
                )?.toInt()
                val maxPriceFromConfig = ConfigHelper.getConfigString(ctx, "MAX_PRICE", "")
                if (!maxPriceFromConfig.isNullOrEmpty()) maxPrice = ConfigHelper.getConfigString(ctx,
                    "MAX_PRICE",
                    ""
                )?.toInt()
            }
            // On the first creation, the count comes from the ITEM_COUNT argument, which defaults
            // to 0 when absent.
            if (isInitialLoad) itemCount = it.getInt("ITEM_COUNT")
            discountProduct = it.getBoolean("IS_DISCOUNT_PRODUCT")
            // The submit button reflects the count before the adapter is rebuilt.
            updateResultCount()

            setupFilterAdapter()

            // Every working filter has justSelected cleared when the screen opens.
            viewModel.filtersLiveData.d()?.let { filters ->
                viewModel.filters?.forEach {
                    it.justSelected = false
                }
            }
            // Visibility follows the stored ONLY_SALE value, which defaults to false. Without a
            // context, the layout is hidden.
            if (context?.let { ctx ->
                    ctx.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("ONLY_SALE", false)
                } == true) binding.onlySaleLayout.visibility =
                View.VISIBLE
            else binding.onlySaleLayout.visibility = View.GONE
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.filtersLiveData.f(viewLifecycleOwner, FilterObserver(this, 0))
        viewModel.itemCountLiveData.f(viewLifecycleOwner, FilterObserver(this, 1))
        // The checkbox state is set before its listener is attached, so the initial value does not
        // trigger DiscountCheckListener.
        binding.discountCheckBox.isChecked = discountedOnly
        binding.discountCheckBox.setOnCheckedChangeListener(DiscountCheckListener(this))
        binding.closeButton.setOnClickListener(FilterClickListener(this))
        updateButtonTexts()
    }
}
