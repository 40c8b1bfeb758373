/*
 * Holds the state of a product list screen and loads its pages from ProductListRepository in one
 * of three modes: category or campaign listing through fetchProducts, free-text search, or a
 * deeplink key/value lookup. Every loader builds its request from the shared filter, price and
 * sort fields. On success it stores the repository's last request and the returned sorting options
 * and filters, advances currentPage when the page had products, and publishes products, item count
 * and selected-filter count through LiveData. Filters from one response are reduced to their
 * selected items and sent with the next request, so responses and requests feed each other.
 */
package com.belrator.android.ui.productlist

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseDeeplinkProductsEntity
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.HomeActivity
import kotlinx.coroutines.launch
import livedata.FilterLiveData
import productlist.DeeplinkProductsRequest
import productlist.ProductListRepository
import state.FilterState
import util.ViewUtils

class ProductListViewModel (
    val productListRepository: ProductListRepository
) : BaseViewModel() {

    /**
     * Query and price bounds are passed unchanged to every listing, search and deeplink request.
     */
    var query:String?                       = null
    var minPrice:Int?                      = null
    var maxPrice:Int?                      = null

    var deeplinkKey: String?                = null
    var deeplinkValue: String?              = null
    /**
     * Replaced by each successful response; only its selected items go out with the next request.
     */
    var filters: List<Filter>?              = null
    var categoryId: Int?                    = null
    var isCampaignMode:Boolean              = false
    var brandId: Int?                       = null
    var inStockOnly: Boolean                = false

    var sortingOptionId: Int?               = null
    var searchText: String?                 = null
    var categoryUrl: String?                = null
    var sortingOptions: List<SortingOption>?= null
    /**
     * Set from productListRepository.lastRequest after each successful load; fetchProducts can
     * read a category id back from it.
     */
    var request: BaseRequest?               = null
    var sortOrder: String?                  = null
    var isLoadingMore: Boolean              = false

    val productsLiveData = MutableLiveData<List<Product>>()
    val filteredProductsLiveData = MutableLiveData<List<Product>>()

    val favoritesLiveData = MutableLiveData<myFavorites?>()
    val categoryTitleLiveData = FilterLiveData<String?>()
    val itemCountLiveData = MutableLiveData<Int>()

    /**
     * Starts at 1 and advances only after a page that returned products, so an empty page is
     * requested again with the same number.
     */
    var currentPage = 1
    val selectedFilterCountLiveData = MutableLiveData<Int>()

    @JvmField
    var showOnlyNew: Boolean? = false
    var showOnlyDiscounted: Boolean? = false
    var showOnlyAvailable: Boolean? = false

    /**
     * Returns the repository result untyped; callers act only when it is a DataHolder.Success.
     */
    suspend fun fetchProducts(refresh: Boolean, showWheel: Boolean): Any {
        return if (isCampaignMode) {
            productListRepository.fetchCampaignProducts(
                currentPage,
                brandId,
                inStockOnly,
                query,
                filterSelectedItems(filters),
                refresh,
                showWheel,
                this,
                minPrice,
                maxPrice,
                20
            )
        } else {
            // An explicit categoryId wins; otherwise the id of the last CampaignProductsRequest is
            // used and cached into categoryId, else -1. Example: categoryId null and request
            // carrying categoryId 7 gives local = 7 and categoryId = 7.
            val local = categoryId ?: (request as? CampaignProductsRequest)?.categoryId?.also {
                categoryId = it
            } ?: -1
            productListRepository.fetchProductList(
                101,
                local,
                currentPage,
                query,
                filterSelectedItems(filters),
                refresh,
                showWheel,
                showOnlyNew,
                showOnlyDiscounted,
                showOnlyAvailable,
                sortOrder,
                this,
                minPrice,
                maxPrice,
                20
            )
        }
    }

    fun searchProducts() {
        viewModelScope.launch {
            // Only DataHolder.Success is handled; any other result leaves all state unchanged.
            when (val r = productListRepository.searchProducts(
                searchText,
                currentPage,
                query,
                filterSelectedItems(filters),
                this@ProductListViewModel,
                minPrice,
                maxPrice,
                showOnlyNew,
                showOnlyDiscounted,
                showOnlyAvailable,
                sortOrder, null, null,
                20
            )) {
                is DataHolder.Success -> {
                    request = productListRepository.lastRequest
                    val entity = r.body as BaseProductsEntity
                    if (!entity.products.isNullOrEmpty()) currentPage++
                    sortingOptions = entity.sortingOptions
                    filters = entity.filters
                    itemCountLiveData.m(entity.itemCount)
                    publishProducts(r)
                    updateSelectedFilterCount(entity.filters)
                    // The fragment-wide refresh flag is cleared after each successful load.
                    ProductListFragment.shouldRefreshOnReturn = false
                }
            }
        }
    }

    private fun publishProducts(r: DataHolder.Success) {
        // The lambda always returns the product, so nothing is dropped; the pass exists to prepare
        // image URLs and the pager holder on each item.
        val list = (r.body as BaseProductsEntity).products?.mapNotNull {
            it.configureImageUrlsAndViewPagerHolder()
            it
        }
        // A null product list is published as an empty list, never as null.
        productsLiveData.m(list?.toMutableList() ?: mutableListOf())
    }

    private fun updateSelectedFilterCount(filters: List<Filter>?) {
        // Counts items marked "SELECTED" across all filters: filters with 2 and 1 selected items
        // give 3; null filters give 0.
        val selectedCount = filters?.sumOf { f -> f.filterItems.count { it.filterItemStatus == "SELECTED" } } ?: 0
        selectedFilterCountLiveData.m(selectedCount)
    }

    fun scrollToTop(activity: Activity, recyclerView: RecyclerView, fab: ImageButton?) {
        // The bottom navigation is shown again only when the host is HomeActivity.
        if (activity is HomeActivity) ViewUtils.showView(activity.navigationBottom)
        recyclerView.smoothScrollToPosition(0)
        fab?.visibility = View.GONE
    }

    /**
     * Loads without the progress indicator; products are published as received, without the image
     * setup done in publishProducts.
     */
    fun getDeeplinkProducts() {
        viewModelScope.launch {
            val req = DeeplinkProductsRequest(101, 20, currentPage, query, filterSelectedItems(filters), categoryUrl, false, deeplinkKey, deeplinkValue, categoryId, brandId, sortingOptionId, productListRepository)
            val r = RequestHelper.loadRequest(req, this@ProductListViewModel, showRequestProgress = false)
            if (r is DataHolder.Success) {
                val entity = r.body as BaseDeeplinkProductsEntity
                val data = entity.data
                // A success with null data updates nothing, including currentPage.
                if (data != null) {
                    request = productListRepository.lastRequest
                    val products = data.products
                    if (!products.isNullOrEmpty()) currentPage++
                    categoryTitleLiveData.m(data.categoryTitle)
                    itemCountLiveData.m(data.itemCount)
                    sortingOptions = data.sortingOptions
                    filters = data.filters
                    val productcardsList = products?.mapNotNull { it }

                    productsLiveData.m(productcardsList?.toMutableList() ?: mutableListOf())
                    updateSelectedFilterCount(data.filters)
                    ProductListFragment.shouldRefreshOnReturn = false
                }
            }
        }
    }
    fun getOnJustSale(int: Int?, refresh: Boolean, showWheel: Boolean) {
        // categoryId is set before launching so fetchProducts uses it; passing null lets the
        // campaign request's id fill it.
        categoryId = int
        viewModelScope.launch {
            val r = fetchProducts(refresh, showWheel)
            if (r is DataHolder.Success) {
                request = productListRepository.lastRequest
                val entity = r.body as BaseProductsEntity
                if (!entity.products.isNullOrEmpty()) currentPage++
                sortingOptions = entity.sortingOptions
                filters = entity.filters
                itemCountLiveData.m(entity.itemCount)
                publishProducts(r)
                updateSelectedFilterCount(entity.filters)
                ProductListFragment.shouldRefreshOnReturn = false
            }
        }
    }

    /**
     * Same success handling as getOnJustSale, but keeps the current categoryId.
     */
    fun reloadProducts(refresh: Boolean = false, showWheel: Boolean = false) {
        viewModelScope.launch {
            val r = fetchProducts(refresh, showWheel)
            if (r is DataHolder.Success) {
                request = productListRepository.lastRequest
                val entity = r.body as BaseProductsEntity
                if (!entity.products.isNullOrEmpty()) currentPage++
                sortingOptions = entity.sortingOptions
                filters = entity.filters
                itemCountLiveData.m(entity.itemCount)
                publishProducts(r)
                updateSelectedFilterCount(entity.filters)
                ProductListFragment.shouldRefreshOnReturn = false
            }
        }
    }

    /**
     * Keeps only items whose status is "SELECTED" and drops filters left without any. Example: a
     * filter with one selected and one unselected item is sent with just the selected one. When
     * FilterState.isEnabled is false the result is always empty.
     */
    fun filterSelectedItems(list: List<Filter>?): List<Filter> {
        return (list ?: emptyList()).map { f ->
            val copy = f.copy(filterItems = f.filterItems.filter { it.filterItemStatus.equals("SELECTED") })
            if (copy.filterItems.isNotEmpty() && FilterState.isEnabled) copy else null
        }.filterNotNull()
    }

    /**
     * True when any loaded product has both a review count and an average score, with at least one
     * of them positive; no loaded list gives false.
     */
    fun hasProductsWithReviews(): Boolean = productsLiveData.value?.any { (it.reviewCount != null && it.avgScore != null) && (it.reviewCount > 0 || it.avgScore > 0f) } ?: false
}
