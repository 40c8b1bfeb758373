/*
 * Handles a finished word search by saving the query to history, storing the results in the UI
 * state and reporting analytics, then branching on whether any products came back. Empty results
 * log an error event and, behind a feature flag, start a separate recommendations request whose
 * values go to SearchResultsSuspendLambda with kind 2. Non-empty results fill the shared product
 * list cache, remember the query and emit a navigation event.
 */
package search

import androidx.lifecycle.viewModelScope
import app.analytics.SearchAction
import app.analytics.SearchCategory
import app.analytics.events3.SearchErrorEvent
import app.analytics.SearchResultEvent
import app.analytics.events3.SearchSuccessEvent
import app.analytics.events3.ViewItemListEvent
import app.common.requestFlow
import app.parcel.ProductsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet

class SearchRequestSuspendLambda(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val invoker: SearchAction
) {
    suspend operator fun invoke(result: ProductsUiModel): Unit = with(viewModel) {
        val noProducts = result.productList.isEmpty()

        // Null when the list is empty; its event info names the list in the result and success
        // events, which fall back to empty strings.
        val firstProduct = result.productList.firstOrNull() as ProductBoxUiModel?
        val productEventInfo = firstProduct?.productEventInfo

        // The query is saved before the outcome is known, so searches that return no products also
        // enter the history.
        searchHistoryRepository.saveSearch(query)

        uiState.updateAndGet { previous ->
            previous.copy(
                productsUiModel = result,
                noProducts = result.productList.isEmpty()
            )
        }

        analyticsTracker.track(
            SearchResultEvent(
                analyticsSource,
                productEventInfo?.itemListName.orEmpty(),
                productEventInfo?.itemListId.orEmpty(),
                query,
                result.itemCount
            )
        )

        if (noProducts) {
            analyticsTracker.track(
                SearchErrorEvent(
                    entryWay = SearchCategory.WORD,
                    action = invoker,
                    sourceName = analyticsSource,
                    eventText = query
                )
            )

            if (featureFlags.isEnabled("isSearchPersonalizationEnabled")) {
                // The recommendations flow is launched in the view model scope and not awaited, so
                // this call returns before the widget state is set.
                requestFlow { getSearchZentaRo() }
                    .onEach { SearchResultsSuspendLambda(2, viewModel)(it) }
                    .launchIn(viewModelScope)
            }
        } else {
            analyticsTracker.track(
                SearchSuccessEvent(
                    itemListId = productEventInfo?.itemListId.orEmpty(),
                    itemListName = productEventInfo?.itemListName.orEmpty(),
                    eventText = query,
                    entryWay = SearchCategory.WORD,
                    productCount = result.itemCount,
                    action = invoker,
                    sourceName = analyticsSource
                )
            )
            analyticsTracker.track(
                ViewItemListEvent(
                    items = result.productList,
                    itemListCount = result.productList.size,
                    itemListId = null
                )
            )

            // Shared with the product list screen
            val values = productListCache.values
            // The cache is filled before the navigation event is sent below, so the product list
            // screen finds these entries when it opens.
            values["Products"] = result.productList
            values["FilterOptions"] = result.filterOptions
            values["FILTER_EXPANDABLE_OPTIONS"] = result.expandableFilterOptions
            values["QuickFilters"] = result.quickFilters
            values["ProductCount"] = result.itemCount
            values["SortingOptions"] = result.sortingOptions
            values["isMaternityProducts"] = result.isMaternityProducts

            lastSearchQuery = query

            // If the channel cannot accept the event immediately, trySend returns a failure that
            // is ignored here, so the event is lost.
            eventChannel.trySend(NavigateToProductList(query))
        }
    }
}
