/*
 * Backs a sheet of similar products: the product list and list name come from SavedStateHandle
 * once at construction, labels from LocalizedStrings, and taps arrive through onEvent or onAction.
 * A detail tap may log an analytics event and queues a one-shot navigation event on
 * navigationFlow. A favourite tap asks FavoriteManager for the product state inside withLoading,
 * logs an add or remove event by that state, then calls updateFavoriteState.
 */
package product.sheet

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.event.AddToWishListEvent
import app.analytics.event2.RemoveFromWishList
import app.analytics.event2.SelectItem
import app.favorite.FavoriteManager
import app.favorite2.FavoriteRepository
import app.functions.ProductSource
import app.functions.onResult
import app.functions.onSuccess
import app.locale.LocalizedStrings
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import similarproduct.SimilarProductActionListener
import ui.loading.LoadingViewModel

class SimilarProductListViewModel(
    private val favoriteManager: FavoriteManager,
    private val navigator: FavoriteRepository,
    private val analyticsTracker: AnalyticsTracker,
    stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel(), SimilarProductActionListener {

    /**
     * Null when the key is missing; read once and shared by the UI state and the favourite
     * analytics events.
     */
    private val customItemListName =
        savedStateHandle.get<String>("CUSTOM_ITEM_LIST_NAME")
    /**
     * No reference to the mutable flow is kept, so this state keeps the value built here; a
     * missing SIMILAR_PRODUCT_LIST key gives an empty productList.
     */
    val uiState: StateFlow<SimilarProductListUiState> = MutableStateFlow(
        SimilarProductListUiState(
            productList = savedStateHandle.get<ArrayList<ProductItemUiModel>>("SIMILAR_PRODUCT_LIST")
                ?: emptyList(),
            customItemListName = customItemListName
        )
    ).asStateFlow()

    /**
     * Built once; its labels are resolved from stringResourceManager at construction.
     */
    val viewStateFlow: StateFlow<SimilarProductListViewState> = MutableStateFlow(
        SimilarProductListViewState(
            stringResourceManager = stringResourceManager
        )
    ).asStateFlow()

    // Each navigation event is delivered once to a single collector
    private val navigationEvents = Channel<OpenProductDetailResult>(Channel.UNLIMITED)
    val navigationFlow = navigationEvents.receiveAsFlow()

    /** The sheet's rows send their taps here (the same handling as onAction). */
    override fun onEvent(action: ProductSheetState) = onAction(action)

    /**
     * Routes the two action kinds: favourite toggles carry the row position, detail opens carry
     * only the item.
     */
    fun onAction(action: ProductSheetState) {
        when (action) {
            is AddOrRemoveFavoriteAction -> handleFavoriteAction(
                action.item,
                action.position
            )

            is OpenProductDetailAction -> navigateToProductDetail(action.item)
        }
    }

    private fun navigateToProductDetail(item: ProductItemUiModel) {
        // SelectItem is logged only when productEventInfo is non-null; navigation is sent either
        // way.
        item.productEventInfo?.let { SelectItem(it).run(analyticsTracker::logEvent) }
        // trySend never suspends; the unlimited Channel keeps the event until a collector
        // receives it.
        navigationEvents.trySend(OpenProductDetailResult(item))
    }

    /** The favourite added from the sheet, under its list name. */
    private fun sendCarouselAddToFavoritesEvent(item: ProductItemUiModel, listName: String?) =
        analyticsTracker.logEvent(AddToWishListEvent(item.productEventInfo, listName))

    /** The favourite removed from the sheet (the removal event carries no list name). */
    private fun sendCarouselRemoveFromFavoritesEvent(item: ProductItemUiModel, listName: String?) =
        analyticsTracker.logEvent(RemoveFromWishList(item))

    private fun handleFavoriteAction(item: ProductItemUiModel, position: Int) {
        // The four ids build the ProductSource; optionId is used again, with position, in
        // updateFavoriteState.
        val modelId = item.modelId
        val optionId = item.optionId
        val supplierId = item.supplierId
        val categoryId = item.categoryId
        // The chain ends in launchIn(viewModelScope), so collection runs in that scope and is
        // cancelled when the view model is cleared.
        withLoading {
            favoriteManager.getProductState(
                source = ProductSource(
                    modelId = modelId,
                    optionId = optionId,
                    supplierId = supplierId,
                    categoryId = categoryId,
                )
            )
        }.onSuccess { productState ->
            if (productState.productInFavorite) {
                // A product reported as in favourites logs the add event, otherwise the remove
                // event, both with customItemListName.
                sendCarouselAddToFavoritesEvent(
                    item,
                    customItemListName
                )
            } else {
                sendCarouselRemoveFromFavoritesEvent(
                    item,
                    customItemListName
                )
            }
        }.onResult {
            // Chained after the onSuccess step, with the same optionId and the tapped row's
            // position.
            favoriteManager.updateFavoriteState(optionId, position)
        }.launchIn(viewModelScope)
    }
}
