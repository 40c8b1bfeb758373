package productstate

import api.responseResult
import api.ApiResult
import app.productlist.coroutine.BrandSupplierIdMode
import app.mapper2.ModelMapper
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import filter.mapper.FilterUiMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.dto.ProductsResponse
import productlist.ApplyFilter
import productlist.ProductListUiAction
import productlist.ProductListUiState

/**
 * The product list's loads: a page of products for the list's state (its page, sort, filters,
 * price range and campaign) from the products endpoint, and the answer as the list's loaded action.
 */
class ProductStateStore(
    private val productListService: ProductListService,
    private val filterUiMapper: FilterUiMapper,
) {

    /** The state the last load was asked for: its sort and the customer's own price range go with the answer. */
    private var requested: ProductListUiState? = null

    /** One result: the server's products for [state] of the category [categoryId] (-1: none) or [searchText], or the failure. */
    fun getProducts(state: ProductListUiState, categoryId: Long = -1L, searchText: String = ""): Flow<ApiResult> = flow {
        requested = state
        val request = ProductListRequest(
            categoryId = categoryId,
            searchText = searchText,
            page = state.page,
            sort = state.sortSelection.enabledText,
            filterList = state.selectedFilters,
            minPrice = state.minPrice,
            maxPrice = state.maxPrice,
            campaignId = state.campaignId,
        )
        emit(
            responseResult("products request") {
                productListService.getProducts(ModelMapper.toSearchRequest(request), request.q.orEmpty(), null)
            }
        )
    }

    /**
     * One result: the server's products for the list's older product request (ActionDispatcher
     * kind 1). The request goes with the list's tag and search tag; the filter query (such as
     * "MinPrice=10&MaxPrice=50") is appended to the call's query as it is. The source, page id,
     * page name and referrer name the page the request is made for and are not sent.
     */
    fun getProducts(
        source: BrandSupplierIdMode,
        request: ProductListRequest,
        tag: String,
        filterQuery: String,
        searchTag: String,
        pageId: String,
        pageName: String,
        referrer: String,
    ): Flow<ApiResult> = flow {
        val tagged = request.copy(tagPage = tag, searchTag = searchTag)
        emit(
            responseResult("products request") {
                productListService.getProducts(ModelMapper.toSearchRequest(tagged), tagged.q.orEmpty(), filterQuery.ifEmpty { null })
            }
        )
    }

    /**
     * The server's products as the list's loaded action. With [clearFilters] the answer's selected
     * filters are not carried as applied (the list's filters were just cleared).
     */
    fun toUiAction(response: Any?, clearFilters: Boolean): ProductListUiAction {
        // The list's answer carries its products, filters and price range under the list's names; the mapper reads the filter screen's.
        val list = response as ProductsResponse?
        val model = filterUiMapper.toFilterUiModel(
            list?.copy(products = list.productList?.filterNotNull(), filterGroups = list.filterList?.filterNotNull(), priceRange = list.minMaxPriceRange)
        )
        val quickFilters = model.quickFilterOption.sortingOptions.mapTo(ArrayList()) {
            QuickFilterUiModel(
                pageId = it.id.toString(),
                title = it.title,
                icon = it.icon,
                color = it.color,
                quickFilterType = it.quickFilterType,
                iconType = it.iconType,
                displayOrder = it.displayOrder,
                filterTypeValue = it.filterTypeValue,
                quantity = it.quantity,
                selected = it.selected,
                filterItemList = it.filterItemList,
                isSearch = false,
            )
        }
        val applied = if (clearFilters) ArrayList() else ArrayList(model.quickFilterOption.selectedFilter)
        return ApplyFilter(
            ArrayList(model.products),
            ArrayList(model.filterGroups),
            list?.productCount ?: 0,
            applied,
            model.minPrice,
            model.maxPrice,
            model.priceRangeTitle,
            quickFilters,
            ArrayList(model.selectedFiltersInfo),
            ArrayList<Any?>(),
            ArrayList(model.filterGroupList),
            requested?.sortSelection?.enabledText.orEmpty(),
            requested?.userSelectedMinPrice ?: -1,
            requested?.userSelectedMaxPrice ?: -1,
        )
    }
}
