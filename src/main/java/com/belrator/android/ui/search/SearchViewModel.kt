/*
 * Holds the state of a product search. The sort, filters, cotton and thickness choices, the
 * request, the text and paging values are plain properties that screens read and write. Results,
 * titles, trends, suggestions and messages go out through MutableLiveData fields for observers.
 * postProducts, an extension declared in the companion object, turns a successful products
 * response into the product list.
 */
package com.belrator.android.ui.search

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.entity.OnlyCotton
import com.belrator.android.network.entity.PopularSearchEntity
import com.belrator.android.network.entity.SuggestionSearchEntity
import com.belrator.android.network.entity.SuperCampaignSearchEntity
import com.belrator.android.network.entity.ThicknessFilter
import com.belrator.android.network.entity.TrendSearchEntity
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.QuickFilterOption
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.request.SearchProductsRequest
import javax.inject.Inject

class SearchViewModel @Inject constructor(val searchRepository: SearchRepository) :
    BaseViewModel() {
    var sortingOptions: List<SortingOption>? = null
    var filters: List<Filter>? = null
    var quickFilter: QuickFilterOption? = null
    var selectedSort: String? = null
    var searchRequest: SearchProductsRequest? = null
    /**
     * Starts as "Word" and changes only through updateSearchText or direct assignment.
     */
    var searchText = "Word"
    var page:Int = 0
    var hasNextPage:Boolean = false
    var onlyCottonFilter:OnlyCotton? = null
    var onlyCottonSelection: OnlyCotton? = null
    var onlyCottonOption: OnlyCotton? = null
    var thicknessFilter: ThicknessFilter? = null
    var selectedThickness: ThicknessFilter? = null
    var lastSearchText:String? = null



    val products = MutableLiveData<List<Product>?>()
    val campaignResults = MutableLiveData<List<SuperCampaignSearchEntity>?>()


    val titleLive = MutableLiveData<String?>()


    val trendsLive = MutableLiveData<List<TrendSearchEntity>?>()
    val resultTextLive = MutableLiveData<String?>()
    val popularLive = MutableLiveData<List<PopularSearchEntity>?>()
    val errorTextLive = MutableLiveData<String?>()
    val suggestionsLive = MutableLiveData<List<SuggestionSearchEntity>?>()
    val messageLive = MutableLiveData<String?>()

    /**
     * Only stores the text; no LiveData is updated, so observers are not notified.
     */
    fun updateSearchText(searchText: String){
        this.searchText = searchText
    }

    companion object {
        /**
         * Requires response.body to be a BaseProductsEntity, or the cast throws
         * ClassCastException. Each product is set up with configureImageUrlsAndViewPagerHolder
         * before it is added, keeping the response order. A null products list results in an empty
         * list being passed to m on the products LiveData.
         */
        fun SearchViewModel.postProducts(response: DataHolder.Success<*>) {

            val products = ArrayList<Product>()
            val productEntity = response.body as BaseProductsEntity

            productEntity.products?.forEach { product ->
                product.configureImageUrlsAndViewPagerHolder()
                products.add(product)
            }

            this.products.m(products)
        }

    }
}
