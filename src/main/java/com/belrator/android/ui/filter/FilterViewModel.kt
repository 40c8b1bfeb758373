/*
 * Loads product listings for a filter screen through several request types, each wrapped in a
 * repository call object and run by RequestHelper.loadRequest inside viewModelScope. On a
 * DataHolder.Success, each loader copies values from the response body into the LiveData fields
 * the UI observes: price bounds, the price range title, flags, the filter list and the item count.
 * Each loader also takes lastRequest from the repository and stores the returned filters as JSON
 * under FILTER_LIST; most loaders also store the discounted flag under ONLY_SALE. Any other result
 * leaves every field and preference unchanged. Two helpers work on filter data without a network
 * call: extractSelectedFilters narrows request filters before brand, V2 and Bunsar calls, and
 * loadTempFilterList orders one filter's items for display.
 */
package com.belrator.android.ui.filter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseDeeplinkProductsEntity
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.category.CategorySubMenuItem
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.request.AllProductsRequest
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.ProductsRequestV2
import com.belrator.android.network.request.SearchProductBrand
import com.belrator.android.network.request.SearchProductBunsarRequest
import com.belrator.android.network.request.SearchProductsRequest
import base.BaseViewModel2
import common.PreferencesProvider
import kotlinx.coroutines.launch
import repository.AllProductsCall
import repository.BrandProductsCall
import repository.BunsarSearchCall
import repository.CampaignProductsCall
import repository.DeeplinkProductsCall
import repository.FilterRepository
import repository.ProductsCall
import repository.ProductsV2Call
import repository.SearchProductsCall
import storage.PreferenceStore
import livedata.FilterLiveData

/**
 * Each load method launches its own coroutine, so overlapping calls are not serialized and
 * whichever response arrives last decides the stored values. A call still pending when the
 * ViewModel is cleared is cancelled with viewModelScope and writes nothing; running on that
 * scope's main dispatcher is also what allows the direct value assignments below.
 */
class FilterViewModel(
    val filterRepository: FilterRepository,
    val context: Context
) : BaseViewModel2() {

    /**
     * Copied from filterRepository.lastRequest only after a successful load. After a failed call
     * it still holds the request from the most recent success.
     */
    var lastRequest: BaseRequest? = null

    /**
     * Receives the filter list of the latest successful response, which the load methods also
     * serialize under FILTER_LIST.
     */
    var filtersLiveData = MutableLiveData<List<Filter>?>()
    var filters = ArrayList<Filter>()

    var selectedFilters = ArrayList<Filter>()

    /**
     * Written only by loadTempFilterList, with selected items first.
     */
    var filterItemsLiveData = MutableLiveData<ArrayList<FilterItem>?>()

    /**
     * Set from isDiscountedProducts == true by the brand, deeplink, products, V2 and Bunsar loads,
     * so a null flag counts as false. Campaign and search loads leave it untouched.
     */
    var onlySale: Boolean = false
    var itemCountLiveData = FilterLiveData<Int?>()
    var priceRangeTitleLiveData = MutableLiveData<String?>()
    var discountedJustSelectedLiveData = MutableLiveData<Boolean?>()
    var minPriceLiveData = MutableLiveData<Int?>()
    var maxPriceLiveData = MutableLiveData<Int?>()
    /**
     * The mix-and-match, online-only and oversize fields are not set by loadCampaignProducts, so
     * after a campaign load they keep whatever an earlier load stored.
     */
    var mixAndMatchLiveData = MutableLiveData<Boolean?>()
    var onlyOnlineLiveData = MutableLiveData<Boolean?>()
    var overSizeLiveData = MutableLiveData<Boolean?>()
    var overSizesLiveData = MutableLiveData<String?>()

    fun loadCampaignProducts(request: CampaignProductsRequest) {
        viewModelScope.launch {
            // Suspends until the call completes; only a DataHolder.Success result below changes
            // any state.
            val dataHolder = RequestHelper.loadRequest(
                CampaignProductsCall(filterRepository, request),
                this@FilterViewModel,
                true,
                false
            )
            if (dataHolder is DataHolder.Success) {
                // Each read casts body to BaseProductsEntity, which throws ClassCastException if
                // the call yields another body type.
                minPriceLiveData.value = (dataHolder.body as BaseProductsEntity).minPrice
                maxPriceLiveData.value = (dataHolder.body as BaseProductsEntity).maxPrice
                priceRangeTitleLiveData.value =
                    (dataHolder.body as BaseProductsEntity).priceRangeTitle
                discountedJustSelectedLiveData.value =
                    (dataHolder.body as BaseProductsEntity).filterDiscountedProductsJustSelected
                // Read from the repository after the call has finished, so it reflects the
                // repository's state at that point.
                lastRequest = filterRepository.lastRequest
                filtersLiveData.value = (dataHolder.body as BaseProductsEntity).filters
                itemCountLiveData.value = (dataHolder.body as BaseProductsEntity).itemCount
                // Unlike the brand and products loaders, this writes FILTER_LIST even when filters
                // is null or empty. Gson serializes a null list as the text null, which replaces
                // any list stored earlier.
                PreferenceStore.put(
                    context,
                    fileName = "",
                    key = "FILTER_LIST",
                    Gson().toJson(dataHolder.body.filters as ArrayList<Filter>?)
                )
            }
        }
    }

    fun loadBrandProducts(
        request: SearchProductBrand
    ) {
        viewModelScope.launch {
            // Narrows request.filters to selected items before the call, so filters with nothing
            // selected are not sent; a null list becomes an empty one.
            val filters = extractSelectedFilters(
                request.filters
            )

            val dataHolder =
                RequestHelper.loadRequest(
                    BrandProductsCall(
                        request, 1, filters, filterRepository
                    ),
                    this@FilterViewModel,
                    true,
                    false
                )
            if (dataHolder is DataHolder.Success) {
                minPriceLiveData.value = (dataHolder.body as BaseProductsEntity).minPrice
                maxPriceLiveData.value = (dataHolder.body as BaseProductsEntity).maxPrice
                mixAndMatchLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isMixAndMatchProducts
                onlyOnlineLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOnlyOnlineProducts
                overSizeLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOverSizeProducts
                overSizesLiveData.value =
                    (dataHolder.body as BaseProductsEntity).overSizes

                priceRangeTitleLiveData.value =
                    (dataHolder.body as BaseProductsEntity).priceRangeTitle
                discountedJustSelectedLiveData.value =
                    (dataHolder.body as BaseProductsEntity).filterDiscountedProductsJustSelected
                lastRequest = filterRepository.lastRequest
                // The == true comparison maps both false and null to false before the value is
                // published and stored under ONLY_SALE.
                onlySale = (dataHolder.body as BaseProductsEntity).isDiscountedProducts == true
                PreferencesProvider.put(
                    context,
                    fileName = "",
                    key = "ONLY_SALE",
                    value = onlySale
                )
                // Filters are set before the item count. Because setValue notifies active
                // observers synchronously, a filter observer runs while itemCountLiveData still
                // holds the previous count.
                filtersLiveData.value = (dataHolder.body as BaseProductsEntity).filters
                itemCountLiveData.value = (dataHolder.body as BaseProductsEntity).itemCount
                // Only a non-empty list overwrites FILTER_LIST, so an empty or null response keeps
                // the list stored before.
                if (!dataHolder.body.filters.isNullOrEmpty())
                    PreferenceStore.put(
                        context,
                        fileName = "",
                        key = "FILTER_LIST",
                        Gson().toJson(dataHolder.body.filters as ArrayList<Filter>?)
                    )
            }
        }
    }

    fun loadDeeplinkProducts(request: ProductsRequest) {
        viewModelScope.launch {
            // Deeplink responses wrap the product data in a nullable data field of
            // BaseDeeplinkProductsEntity instead of exposing it at top level.
            val dataHolder =
                RequestHelper.loadRequest(
                    DeeplinkProductsCall(filterRepository, request),
                    this@FilterViewModel,
                    true,
                    false
                )

            if (dataHolder is DataHolder.Success) {
                lastRequest = filterRepository.lastRequest
                // Every read goes through data?. If data is null, each LiveData here is set to
                // null and onlySale becomes false rather than keeping its earlier value.
                itemCountLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.itemCount
                minPriceLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.minPrice
                maxPriceLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.maxPrice

                priceRangeTitleLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.priceRangeTitle

                mixAndMatchLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.isMixAndMatchProducts

                onlyOnlineLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.isOnlyOnlineProducts

                overSizeLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.isOverSizeProducts

                overSizesLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.overSizes

                discountedJustSelectedLiveData.value =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.filterDiscountedProductsJustSelected
                onlySale =
                    (dataHolder.body as BaseDeeplinkProductsEntity).data?.isDiscountedProducts == true
                filtersLiveData.value = (dataHolder.body as BaseDeeplinkProductsEntity).data?.filters
                PreferencesProvider.put(
                    context,
                    fileName = "",
                    key = "ONLY_SALE",
                    value = (dataHolder.body as BaseDeeplinkProductsEntity).data?.isDiscountedProducts == true
                )
                // Written without an emptiness check; a null data or null filters stores the JSON
                // text null.
                PreferenceStore.put(
                    context,
                    fileName = "",
                    key = "FILTER_LIST",
                    Gson().toJson(dataHolder.body.data?.filters as ArrayList<Filter>?)
                )
            }
        }
    }

    fun loadProducts(request: ProductsRequest) {

        viewModelScope.launch {
            // The request subtype picks the call: an AllProductsRequest goes through
            // AllProductsCall and any other ProductsRequest through ProductsCall. Both branches
            // share the success handling below.
            val dataHolder = if (request is AllProductsRequest) {
                RequestHelper.loadRequest(
                    AllProductsCall(filterRepository, request),
                    this@FilterViewModel,
                    true,
                    false
                )
            } else {
                RequestHelper.loadRequest(
                    ProductsCall(filterRepository, request),
                    this@FilterViewModel,
                    true,
                    false
                )
            }

            if (dataHolder is DataHolder.Success) {
                minPriceLiveData.value = (dataHolder.body as BaseProductsEntity).minPrice
                maxPriceLiveData.value = (dataHolder.body as BaseProductsEntity).maxPrice

                mixAndMatchLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isMixAndMatchProducts

                onlyOnlineLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOnlyOnlineProducts

                overSizeLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOverSizeProducts

                overSizesLiveData.value =
                    (dataHolder.body as BaseProductsEntity).overSizes

                priceRangeTitleLiveData.value =
                    (dataHolder.body as BaseProductsEntity).priceRangeTitle
                discountedJustSelectedLiveData.value =
                    (dataHolder.body as BaseProductsEntity).filterDiscountedProductsJustSelected
                lastRequest = filterRepository.lastRequest

                // onlySale and the ONLY_SALE preference are each derived from the same flag, so
                // they always agree after this block.
                onlySale = (dataHolder.body as BaseProductsEntity).isDiscountedProducts == true
                PreferencesProvider.put(
                    context,
                    fileName = "",
                    key = "ONLY_SALE",
                    value = (dataHolder.body as BaseProductsEntity).isDiscountedProducts == true
                )
                filtersLiveData.value = (dataHolder.body as BaseProductsEntity).filters
                itemCountLiveData.value = (dataHolder.body as BaseProductsEntity).itemCount
                // Same guard as the brand loader: an empty or null filter list leaves the stored
                // FILTER_LIST as it was.
                if (!(dataHolder.body as BaseProductsEntity).filters.isNullOrEmpty())
                    PreferenceStore.put(
                        context,
                        fileName = "",
                        key = "FILTER_LIST",
                        Gson().toJson(dataHolder.body.filters as ArrayList<Filter>?)
                    )
            }
        }
    }

    fun loadProductsV2(
        categorySubMenuItem: CategorySubMenuItem?,
        request: ProductsRequestV2
    ) {
        viewModelScope.launch {
            // Only selected items are forwarded, using the same narrowing as the brand and Bunsar
            // loaders.
            val filters = extractSelectedFilters(
                request.filters
            )

            // Always fetches page 1 with no ordering. A null filterDiscountedProducts or
            // filterDiscountedProductsJustSelected on the request is sent as false, while null min
            // and max prices are passed through unchanged.
            val dataHolder = RequestHelper.loadRequest(
                ProductsV2Call(
                    request,
                    categorySubMenuItem,
                    page = 1,
                    orderByValue = null,
                    filters,
                    filterDiscountedProducts = request.filterDiscountedProducts ?: false,
                    filterDiscountedProductsJustSelected = request.filterDiscountedProductsJustSelected
                        ?: false,
                    minPrice = request.minPrice,
                    maxPrice = request.maxPrice,
                    repository = filterRepository
                ),
                this@FilterViewModel,
                true,
                false
            )

            if (dataHolder is DataHolder.Success) {
                minPriceLiveData.value = (dataHolder.body as BaseProductsEntity).minPrice
                maxPriceLiveData.value = (dataHolder.body as BaseProductsEntity).maxPrice

                mixAndMatchLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isMixAndMatchProducts

                onlyOnlineLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOnlyOnlineProducts

                overSizeLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOverSizeProducts

                overSizesLiveData.value =
                    (dataHolder.body as BaseProductsEntity).overSizes

                priceRangeTitleLiveData.value =
                    (dataHolder.body as BaseProductsEntity).priceRangeTitle
                discountedJustSelectedLiveData.value =
                    (dataHolder.body as BaseProductsEntity).filterDiscountedProductsJustSelected
                lastRequest = filterRepository.lastRequest
                onlySale = (dataHolder.body as BaseProductsEntity).isDiscountedProducts == true
                PreferencesProvider.put(
                    context,
                    fileName = "",
                    key = "ONLY_SALE",
                    value = (dataHolder.body as BaseProductsEntity).isDiscountedProducts == true
                )
                filtersLiveData.value = (dataHolder.body as BaseProductsEntity).filters
                itemCountLiveData.value = (dataHolder.body as BaseProductsEntity).itemCount
                if (!(dataHolder.body as BaseProductsEntity).filters.isNullOrEmpty())
                    PreferenceStore.put(
                        context,
                        fileName = "",
                        key = "FILTER_LIST",
                        Gson().toJson(dataHolder.body.filters as ArrayList<Filter>?)
                    )
            }
        }
    }

    fun loadBunsarSearchProducts(
        request: SearchProductBunsarRequest
    ) {
        viewModelScope.launch {
            // Same pre-call narrowing as loadBrandProducts; a null request.filters yields an empty
            // list.
            val filters = extractSelectedFilters(
                request.filters
            )

            val dataHolder =
                RequestHelper.loadRequest(
                    BunsarSearchCall(
                        request, 1, filters, filterRepository
                    ),
                    this@FilterViewModel,
                    true,
                    false
                )
            if (dataHolder is DataHolder.Success) {
                minPriceLiveData.value = (dataHolder.body as BaseProductsEntity).minPrice
                maxPriceLiveData.value = (dataHolder.body as BaseProductsEntity).maxPrice
                mixAndMatchLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isMixAndMatchProducts
                onlyOnlineLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOnlyOnlineProducts
                overSizeLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOverSizeProducts
                overSizesLiveData.value =
                    (dataHolder.body as BaseProductsEntity).overSizes
                priceRangeTitleLiveData.value =
                    (dataHolder.body as BaseProductsEntity).priceRangeTitle
                discountedJustSelectedLiveData.value =
                    (dataHolder.body as BaseProductsEntity).filterDiscountedProductsJustSelected
                lastRequest = filterRepository.lastRequest
                onlySale = (dataHolder.body as BaseProductsEntity).isDiscountedProducts == true
                PreferencesProvider.put(
                    context,
                    fileName = "",
                    key = "ONLY_SALE",
                    value = (dataHolder.body as BaseProductsEntity).isDiscountedProducts == true
                )
                filtersLiveData.value = (dataHolder.body as BaseProductsEntity).filters
                itemCountLiveData.value = (dataHolder.body as BaseProductsEntity).itemCount
                // Only a non-empty filter list replaces the stored FILTER_LIST.
                if (!(dataHolder.body as BaseProductsEntity).filters.isNullOrEmpty())
                    PreferenceStore.put(
                        context,
                        fileName = "",
                        key = "FILTER_LIST",
                        Gson().toJson(dataHolder.body.filters as ArrayList<Filter>?)
                    )
            }
        }
    }

    // Copies each filter with only its selected items; filters left without items are dropped.
    fun extractSelectedFilters(filters: List<Filter>?): List<Filter> =
        (filters ?: emptyList()).map { filter ->
            filter.copy().apply {
                // This is a substring test, so any status containing SELECTED keeps the item,
                // whereas loadTempFilterList requires the exact value. Example: Color with Red
                // SELECTED and Blue unselected, plus Size with nothing selected, yields only Color
                // holding Red; Size is removed by the final filter step. The new list is assigned
                // to the copy, not to the passed filter.
                filterItems =
                    (filter.filterItems.filter { it.filterItemStatus.contains("SELECTED") })
            }
        }.filter { it.filterItems.isNotEmpty() }

    fun loadTempFilterList(filters: List<FilterItem>) {
        // Copies the input into a new ArrayList, so the list published below is never the caller's
        // own list object.
        var mList = arrayListOf<FilterItem>()
        mList.clear()
        run {
            filters.forEach {
                mList.add(it)
            }
        }

        val selected = mutableListOf<FilterItem>()
        val unselected = mutableListOf<FilterItem>()

        // Each item lands in exactly one bucket, and input order is kept within each bucket.
        for (item in mList.orEmpty()) {
            // Exact match: any other status text places the item among the unselected. Example: A
            // SELECTED, B, C SELECTED ends up as A, C, B.
            if (item.filterItemStatus == "SELECTED") {
                selected.add(item)
            } else {
                unselected.add(item)
            }
        }

        // Selected items are listed first, followed by the rest.
        val cmb = arrayListOf<FilterItem>()
        cmb.addAll(selected)
        cmb.addAll(unselected)

        // Uses setValue, so this method must be called on the main thread.
        filterItemsLiveData.value = cmb
    }

    /**
     * Like loadCampaignProducts, this leaves onlySale and the ONLY_SALE preference untouched.
     */
    fun searchProducts(request: SearchProductsRequest) {
        viewModelScope.launch {
            val dataHolder =
                RequestHelper.loadRequest(
                    SearchProductsCall(filterRepository, request),
                    this@FilterViewModel,
                    true,
                    false
                )
            if (dataHolder is DataHolder.Success) {
                minPriceLiveData.value = (dataHolder.body as BaseProductsEntity).minPrice
                maxPriceLiveData.value = (dataHolder.body as BaseProductsEntity).maxPrice
                priceRangeTitleLiveData.value =
                    (dataHolder.body as BaseProductsEntity).priceRangeTitle

                mixAndMatchLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isMixAndMatchProducts

                onlyOnlineLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOnlyOnlineProducts

                overSizeLiveData.value =
                    (dataHolder.body as BaseProductsEntity).isOverSizeProducts

                overSizesLiveData.value =
                    (dataHolder.body as BaseProductsEntity).overSizes

                discountedJustSelectedLiveData.value =
                    (dataHolder.body as BaseProductsEntity).filterDiscountedProductsJustSelected
                lastRequest = filterRepository.lastRequest
                filtersLiveData.value = (dataHolder.body as BaseProductsEntity).filters
                itemCountLiveData.value = (dataHolder.body as BaseProductsEntity).itemCount
                // Written even for a null or empty filter list, which then replaces the previously
                // stored FILTER_LIST.
                PreferenceStore.put(
                    context,
                    fileName = "",
                    key = "FILTER_LIST",
                    Gson().toJson(dataHolder.body.filters as ArrayList<Filter>?)
                )
            }
        }
    }
}
