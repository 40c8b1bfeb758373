package norbevel

import androidx.lifecycle.viewModelScope
import api.SuccessResult
import app.config.prefs.FavoriteManager as FavoriteRemover
import app.favorite.FavoriteManager
import app.favorite2.FavoriteRepository
import app.locale.LocalizedStrings
import app.precheckout.norbevel.NorbeVelFiltersDto
import app.precheckout.norbevel.NorbeVelRequest
import app.precheckout.norbevel.NorbeVelResponse
import app.precheckout.norbevel.RemoveNorbeVelRequest
import app.session4.CustomerSessionStore
import app.collection.detail.CollectionDetailUseCases
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import analytics.AnalyticsTracker
import com.belrator.android.R
import com.lcw.feature.precheckout.data.service.NorbeVelService
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.feature.widget.PopupDialogArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import product.dto.ProductDto
import ui.loading.LoadingViewModel

/**
 * View model of the purchased-products screen: pages of the customer's purchases with their
 * filters, the favourites slider, deleting a purchase and favouring a card.
 */
@HiltViewModel
class NorbeVelViewModel @Inject constructor(
    private val norbeVelService: NorbeVelService,
    private val favoriteRepository: FavoriteRepository,
    private val favoriteRemover: FavoriteRemover,
    val favoriteManager: FavoriteManager,
    private val quickLook: CollectionDetailUseCases,
    @JvmField val authManager: CustomerSessionStore,
    @JvmField val strings: LocalizedStrings,
    @JvmField val eventBus: AnalyticsTracker,
) : LoadingViewModel() {

    /** Next page to request; a reload starts again at 1. */
    @JvmField
    var page = 1

    @JvmField
    val uiStateFlow = MutableStateFlow(
        NorbeVelUiState(
            productList = emptyList(),
            filterList = ArrayList(),
            sliderProductsUiModel = SliderProductsUiModel(),
            productCount = 0,
            emptyLayoutVisibility = false,
            isItemStillExist = true,
            isFilterItemLayoutVisible = false,
            filterItemList = ArrayList(),
            isFilterItemSearchBarVisible = false,
            clearFilterEnabled = false,
            isSimilarEnabledToggle = false,
            isClearList = false,
        )
    )

    /** The screen state, under the name the flow observer reads it by. */
    val stateFlow11: StateFlow<NorbeVelUiState> = uiStateFlow.asStateFlow()

    /** The screen state as the product card carousel (ActionDispatcher kind 19) reads it: uiState.state. */
    val uiState = UiStateHolder(stateFlow11)

    /** Holds the screen state under the name [state]. */
    class UiStateHolder(@JvmField val state: StateFlow<NorbeVelUiState>)

    val texts: StateFlow<NorbeVelViewState> = MutableStateFlow(
        NorbeVelViewState(
            title = strings.getString(R.string.purchasedProductQuantity),
            dateInfo = "",
            emptyTitleText = strings.getString(R.string.norbeVelEmptyTitle),
            emptyButtonText = strings.getString(R.string.turnHomePage),
            clearFilterButtonText = strings.getString(R.string.clearFilter),
            applyFilterButtonText = strings.getString(R.string.apply),
        )
    ).asStateFlow()

    /** Pop-ups and one-off screen events (delete confirmation, a failed favourite). */
    @JvmField
    val events39 = MutableSharedFlow<ProductDetailEvent>(extraBufferCapacity = 8)
    val eventsFlow = events39

    private val actions = Channel<NorbeVelEvent>(Channel.BUFFERED)
    private val actionFlow = actions.receiveAsFlow()

    /** The screen's events, as the product list's commit callback (DispatchRunnable kind 26) sends its refresh. */
    val events: Channel<NorbeVelEvent> get() = actions

    /** The filter whose items the filter panel shows, while it is open. */
    private var openFilterPosition = -1

    /** The page request in flight, if any. */
    private var loadJob: Job? = null

    init {
        loadProducts(clearList = true)
    }

    suspend fun collectOnState(block: suspend (NorbeVelUiState) -> Unit) {
        stateFlow11.collect { block(it) }
    }

    suspend fun collectOnPopup(block: suspend (ProductDetailEvent) -> Unit) {
        eventsFlow.collect { block(it) }
    }

    suspend fun collectOnAction(block: suspend (NorbeVelEvent) -> Unit) {
        actionFlow.collect { block(it) }
    }

    fun dispatchAction(action: PopUpState) = onEvent(action)

    fun onEvent(event: PopUpState) {
        when (event) {
            is FilterClick -> toggleFilterItem(event.filterList.filterNotNull(), event.position)
            is SubFilterItemClick -> openFilter(event.subFilterList.filterIsInstance<NorbeVelFiltersUiModel>())
            is DeleteToNorbeVel -> events39.tryEmit(
                OpenDeletePopUp(
                    PopupDialogArgs(
                        description = strings.getString(R.string.deleteFavorites),
                        positiveButtonText = strings.getString(R.string.apply),
                        secondaryStartImage = null,
                    ),
                    event.scrollableProductCardUiModel.optionId,
                )
            )
            is ConfirmDeletePopUp -> deletePurchase(event.optionId)
            is AddOrRemoveFavorite -> toggleFavorite(event.scrollableProductCardUiModel, event.position)
            is ShowQuickLook -> showQuickLook(event.scrollableProductCardUiModel)
            is NavigateToProductDetail -> events39.tryEmit(
                NavigateToProductDetail2(event.scrollableProductCardUiModel.modelId, event.scrollableProductCardUiModel.optionId)
            )
            // A box of the favourites slider opens its product, its action button its look.
            is SliderComponentProductDetailClick -> events39.tryEmit(
                NavigateToProductDetail2(event.productBoxUiModel.modelId, event.productBoxUiModel.optionId)
            )
            is SliderComponentVelneRioClick -> events39.tryEmit(
                VelneRioNavigation(event.productBoxUiModel.modelId, event.productBoxUiModel.optionId)
            )
            is OnSimilarProductsResume -> reload()
            is QuickLookFilterOverlayClick -> closeFilter()
            is LoadMorePurchasedProducts -> if (uiStateFlow.value.isItemStillExist) loadProducts()
            else -> Unit
        }
    }

    fun filterItemClearClick() {
        uiStateFlow.update { state ->
            state.copy(
                filterItemList = ArrayList(state.filterItemList.map { it.copy(isSelect = false) }),
                clearFilterEnabled = false,
            )
        }
    }

    fun filterItemApplyClick() {
        val position = openFilterPosition
        uiStateFlow.update { state ->
            val filters = ArrayList(state.filterList.mapIndexed { index, filter ->
                if (index != position) filter
                else filter.copy(itemList = ArrayList(state.filterItemList), isSelected = state.filterItemList.any { it.isSelect })
            })
            state.copy(filterList = filters)
        }
        closeFilter()
        reload()
    }

    fun navigateBack() {
        actions.trySend(NavigateBackEvent)
    }

    fun navigateHome() {
        actions.trySend(NavigateHomeEvent)
    }

    fun reload() {
        page = 1
        loadProducts(clearList = true)
    }

    /** The next page, kept after the loaded ones unless [clearList]. */
    fun loadProducts(clearList: Boolean = false) {
        if (clearList) loadJob?.cancel() else if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            val request = NorbeVelRequest(authManager.getCustomerId(), PAGE_SIZE, page, selectedFilters())
            val body = runCatching { norbeVelService.getCustomerPurchase(request).body() }.getOrNull() ?: return@launch
            val purchase = body.customerPurchase ?: return@launch
            val cards = purchase.items.orEmpty().map { it.toCard() }
            page++
            uiStateFlow.update { state ->
                val products = if (clearList) cards else state.productList + cards
                state.copy(
                    productList = products,
                    productCount = purchase.itemCount ?: products.size,
                    emptyLayoutVisibility = products.isEmpty(),
                    isItemStillExist = cards.size >= PAGE_SIZE,
                    filterList = if (clearList && state.filterList.isEmpty()) ArrayList(purchase.filters.orEmpty().map { it.toFilter() }) else state.filterList,
                    sliderProductsUiModel = purchase.favouriteProducts?.let { favourites ->
                        SliderProductsUiModel(strings.getString(R.string.favouriteText), favourites.size, favourites.map { it.toProductBox() })
                    } ?: state.sliderProductsUiModel,
                    isClearList = clearList,
                )
            }
        }
    }

    /** The filter chips with the tapped one marked: its items open in the filter panel. */
    private fun openFilter(filters: List<NorbeVelFiltersUiModel>) {
        val position = filters.indexOfFirst { it.isFilterClicked }
        val filter = filters.getOrNull(position) ?: return
        openFilterPosition = position
        uiStateFlow.update {
            it.copy(
                filterList = ArrayList(filters),
                isFilterItemLayoutVisible = true,
                filterItemList = ArrayList(filter.itemList),
                isFilterItemSearchBarVisible = filter.itemList.size > SEARCH_BAR_LIMIT,
                clearFilterEnabled = filter.itemList.any { item -> item.isSelect },
            )
        }
    }

    /** A tap on the item at [position] of the open filter's [items] selects or clears it. */
    private fun toggleFilterItem(items: List<NorbeVelFilterItemUiModel>, position: Int) {
        val toggled = items.mapIndexed { index, item -> if (index == position) item.copy(isSelect = !item.isSelect) else item }
        uiStateFlow.update { state ->
            state.copy(filterItemList = ArrayList(toggled), clearFilterEnabled = toggled.any { it.isSelect })
        }
    }

    private fun showQuickLook(card: ScrollableProductCardUiModel) {
        quickLook.getQuickLook(card.modelId, card.optionId).onEach { result ->
            if (result is SuccessResult) events39.tryEmit(OpenToQuickLook(result.args as QuickLookUiModel, texts.value.title))
        }.launchIn(viewModelScope)
    }

    private fun closeFilter() {
        openFilterPosition = -1
        uiStateFlow.update { it.copy(isFilterItemLayoutVisible = false) }
    }

    private fun deletePurchase(optionId: Long) {
        viewModelScope.launch {
            val removed = runCatching { check(norbeVelService.removeCustomerPurchase(RemoveNorbeVelRequest(authManager.getCustomerId(), optionId)).isSuccessful) }.isSuccess
            if (removed) {
                uiStateFlow.update { state ->
                    val products = state.productList.filterNot { it.optionId == optionId }
                    state.copy(productList = products, productCount = (state.productCount - 1).coerceAtLeast(0), emptyLayoutVisibility = products.isEmpty())
                }
            }
        }
    }

    private fun toggleFavorite(card: ScrollableProductCardUiModel, position: Int) {
        viewModelScope.launch {
            val favorite = favoriteManager.isFavorite(card.optionId)
            val result = if (favorite) favoriteRemover.removeFavorite(card) else favoriteRepository.addAll(listOf(card))
            if (result !is SuccessResult) {
                events39.tryEmit(FailedFavoriteEvent(position, card.optionId, !favorite))
            }
        }
    }

    private fun selectedFilters(): ArrayList<NorbeVelFiltersDto> = ArrayList(
        uiStateFlow.value.filterList.filter { filter -> filter.itemList.any { it.isSelect } }.map { filter ->
            NorbeVelFiltersDto(
                filter.title, filter.isLastFilter, filter.id, true, filter.isActive, filter.isOpen, filter.filterType,
                ArrayList(filter.itemList.filter { it.isSelect }.map { item ->
                    NorbeVelFiltersDto(item.name, null, item.id.toString(), true, null, null, filter.filterType, null)
                }),
            )
        }
    )

    private fun NorbeVelFiltersDto.toFilter() = NorbeVelFiltersUiModel(
        title = title.orEmpty(),
        isLastFilter = isLastFilter ?: false,
        id = id.orEmpty(),
        isSelected = isSelected ?: false,
        isActive = isActive ?: false,
        isOpen = isOpen ?: false,
        filterType = filterType ?: 0,
        itemList = ArrayList(items.orEmpty().map {
            NorbeVelFilterItemUiModel(it.id?.toLongOrNull() ?: -1L, it.title.orEmpty(), it.isSelected ?: false, 0)
        }),
    )

    private fun ProductDto.toCard() = ScrollableProductCardUiModel(
        modelId = modelId ?: -1L,
        optionId = optionId ?: -1L,
        brand = brandName.orEmpty(),
        description = title.orEmpty(),
        reviewCount = reviewCount ?: -1,
        ratingValue = avgScore ?: -1f,
        imageUrl = imageUrl.orEmpty(),
        price = currentPrice?.toString().orEmpty(),
        sizeText = sizeText.orEmpty(),
        isSizeDropdownActive = isSizeDropdownActive ?: false,
        supplierId = supplierId ?: -1L,
        optionRef = optionRef ?: -1L,
        isDeleteButtonVisible = true,
        isSimilarProductButtonVisible = hasSimilarProducts ?: false,
        optionIdList = similarProductOptionIds.orEmpty().filterNotNull(),
    )

    private fun ProductDto.toProductBox() = ProductBoxUiModel(
        title = title.orEmpty(),
        brandName = brandName.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        optionId = optionId ?: -1L,
        modelId = modelId ?: -1L,
        supplierId = supplierId ?: -1L,
        optionRef = optionRef ?: -1L,
        productId = productId ?: -1L,
    )

    private companion object {
        const val PAGE_SIZE = 20
        const val SEARCH_BAR_LIMIT = 10
    }
}
