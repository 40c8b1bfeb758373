/*
 * Backs the favourites screen: it keeps one FavoritesUiState in uiState and turns each
 * FavoritesAction passed to processAction into a state update, a background request or a one-off
 * event. Requests are built with request or suspendRequest, given onSuccess and onError handlers,
 * and started in viewModelScope, so callers return before results arrive. The list is paged
 * through the page counter, which loadFavorites reads and advances; LoadMore guards against
 * overlapping page loads through loadMoreJob. One-off events go through eventChannel, and
 * favoriteViewEffectFlow maps them to screen actions. The public state is shared lazily, and its
 * first collection also loads the last viewed products.
 */
package favorites.ui

import analytics.AnalyticsManager
import app.favorites.OnNavigateToProductDetail
import analyticsevent.AddToCartEvent
import analyticsevent.ProductClickEvent
import analyticsevent.RemoveFromFavoritesEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthManager
import base.BaseViewModel
import basket.BasketProductRequest
import cart.CartRepository
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.belrator.android.R
import country.CountryHelper
import extensions.onError
import extensions.onSuccess
import app.config.prefs.FavoriteManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingType
import product.GetProductsUseCase
import productbox.ProductBoxListener
import app.core.ResourceProvider
import app.checkoutstate.CheckoutSavedState as TempStore
import toggle.ToggleManager

/**
 * The two GetProductsUseCase parameters are told apart only by name: lastViewedProductsUseCase
 * fills lastViewedProducts and mostLikedProductsUseCase fills zentaRo.
 */
class FavoritesViewModel(
    private val favoritesUseCase: FavoritesUseCase,
    private val cartRepository: CartRepository,
    private val authManager: AuthManager,
    private val favoriteManager: FavoriteManager,
    private val lastViewedProductsUseCase: GetProductsUseCase,
    val savedStateHandle: SavedStateHandle,
    private val favoriteSwipeState: FavoriteSwipeState,
    private val mostLikedProductsUseCase: GetProductsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val tempStore: TempStore,
    private val toggleManager: ToggleManager,
    private val countryHelper: CountryHelper,
    resourceProvider: ResourceProvider
) : BaseViewModel(), ProductBoxListener {

    /**
     * The next page loadFavorites asks for. A reset load sets it to 1 and each successful load
     * adds one. For example, a reset load asks for page 1 and leaves 2, so the next LoadMore asks
     * for page 2 and leaves 3.
     */
    private var page = 1

    /** The running next-page load; LoadMore asks for no other page meanwhile. */
    private var loadMoreJob: Job? = null

    /**
     * The initial state is built from positional arguments. Every later change in this class goes
     * through copy with named fields, so this is the one place where argument order matters.
     */
    @JvmField val uiState = MutableStateFlow(
        FavoritesUiState(
            ArrayList(), "", ArrayList(), false, false, true, false, false, true, false,
            false, "", ZentaRoUiModel(), ArrayList()
        )
    )

    /**
     * An unlimited Channel. trySend keeps the event until a collector receives it. receiveAsFlow
     * hands each event to only one collector.
     */
    @JvmField val eventChannel = Channel<FavoritesEvent>(Channel.UNLIMITED)
    /**
     * favoriteViewEffectFlow is a getter that maps this same flow. Because receiveAsFlow splits
     * events among collectors, collecting both events and favoriteViewEffectFlow, or collecting
     * either one twice, means each collector gets only some of the events.
     */
    override val events = eventChannel.receiveAsFlow()

    /**
     * The one-off requests as the screen's handler (handleFavoriteEvent) takes them: each event
     * becomes the dialog, sheet or navigation action of the same meaning. ShowAddToCartError and
     * NavigateToQuickLook have no action there and are not passed on.
     */
    val favoriteViewEffectFlow: Flow<FavoriteAction>
        get() = events.mapNotNull { event ->
            when (event) {
                is ShowSearchCharacterLimitPopup -> OpenSearchCharacterLimitPopup(event.text, event.okText)
                is ShowInfoDialog -> OpenInfoDialog(event.info)
                is ShowDeleteConfirmation ->
                    OpenDeleteFavoritesPopUp(event.product.toCard(), event.text, event.deleteText, event.giveUpText)
                is NavigateToHome -> NavigateToHome
                is NavigateToEditFavorite -> NavigateToEditFavorite
                is NavigateUp -> NavigateUp
                is NavigateToAuth -> NavigateToAuthAction()
                is NavigateToProductDetail ->
                    OpenProductDetailAction(event.scrollableProductCardUiModel.modelId, event.scrollableProductCardUiModel.optionId)
                // The most-liked widget's shop-the-look tap opens the product's VelneRio screen.
                is NavigateToShopTheLook -> OpenVelneRioAction(event.productId, event.optionId)
                is ShareFavoriteList -> OpenSharedUrlBottomSheet(event.title, event.url, event.encodedUrl)
                else -> null
            }
        }

    /**
     * The texts are resolved once, when the ViewModel is built. Nothing in this class updates the
     * flow afterwards, so events carry the strings read at construction.
     */
    private val labels = resourceProvider.strings.let { strings ->
        MutableStateFlow(
            FavoritesLabels(
                addFirstFavoritesText = strings.getString(R.string.addFirstFavoritesProduct),
                emptyFavoritesText = strings.getString(R.string.notAddedFavoriteItemsYet),
                startShoppingText = strings.getString(R.string.startShopping),
                refreshListText = strings.getString(R.string.refreshMyFavoriteList),
                searchHint = strings.getString(R.string.searchFavorites),
                mostLikedProductsText = strings.getString(R.string.mostLikedProducts),
                quickLookText = strings.getString(R.string.quickLook),
                shareListText = strings.getString(R.string.shareMyFavoriteList),
                searchCharacterLimitText = strings.getString(R.string.enterAtLeastThreeChars),
                noSearchResultText = strings.getString(R.string.noFavoritesSearchResult),
                searchNotFoundText = strings.getString(R.string.searchNotFound),
                deleteFavoritesText = strings.getString(R.string.deleteFavorites),
                allText = strings.getString(R.string.all),
                okText = strings.getString(R.string.okey),
                deleteText = strings.getString(R.string.delete),
                giveUpText = strings.getString(R.string.giveUp),
                loginText = strings.getString(R.string.login)
            )
        )
    }
    /**
     * A read-only view, so that only this class can replace the labels.
     */
    @JvmField val labelState = labels.asStateFlow()

    /**
     * With SharingStarted.Lazily, the upstream starts on the first collector and runs until
     * viewModelScope ends. onStart therefore triggers the last-viewed load once, not on every new
     * collector. The initial value is the state as it was at construction.
     */
    override val state = uiState
        .onStart { loadLastViewedProducts() }
        .stateIn(viewModelScope, SharingStarted.Lazily, uiState.value)

    /** The screen state under the name the screen collects it by. */
    val favoriteUiState
        get() = state

    /** The listed products as the screen's card adapter shows them. */
    val favoriteProducts: Flow<List<ScrollableProductCardUiModel>>
        get() = state.map { it.products.map(FavoriteProductUiModel::toCard) }

    /** The sort items of the state, as the screen's sort list shows them. */
    val sortOptions: Flow<List<FavoriteListSortItemUiModel>>
        get() = state.map { it.selectedSortItems }

    /** Whether the search field has the focus (FocusChanged); the screen hides its lists meanwhile. */
    var isSearchFocused = false
        private set

    // Loads the last viewed products only while the favorite list is empty and the feature toggle is on.
    private suspend fun loadLastViewedProducts() {
        // The check reads the list at call time. When onStart calls this, the list is usually
        // still the empty list from construction.
        if (uiState.value.products.isNotEmpty()) return
        if (toggleManager.isEnabled("isLastViewProductEnabled")) {
            // LoadingType.None starts the request without the default loading indicator. launchIn
            // returns at once, so this function finishes before the products arrive.
            request(LoadingType.None) { lastViewedProductsUseCase.getProducts() }
                .onSuccess { result -> uiState.update { it.copy(lastViewedProducts = result as ZentaRoUiModel) } }
                .launchIn(viewModelScope)
        }
    }

    /**
     * collect() suspends until the removal flow completes. Callers in one coroutine therefore
     * remove favourites one after another, which OnDeleteAllClick relies on to finish every
     * removal before it reloads.
     */
    private suspend fun removeFavorite(
        productId: Long,
        optionId: Long,
        source: String,
        eventInfo: ProductEventInfoUiModel?
    ) {
        suspendRequest { favoriteManager.removeFavorite(productId, optionId, source) }
            .onSuccess { analyticsManager.sendEvent(RemoveFromFavoritesEvent(eventInfo)) }
            .collect()
    }

    /**
     * Returns the launched Job so that LoadMore can tell whether a page is still loading. Passing
     * resetPage = true sets page back to 1 before the request is built; without it, the current
     * page is requested and appended.
     */
    fun loadFavorites(
        sortItems: List<FavoriteListSortItemUiModel>,
        searchText: String,
        resetPage: Boolean = false,
        loadingType: LoadingType = LoadingType.Default
    ): Job {
        if (resetPage) {
            page = 1
        }
        // A reset replaces the list and anything else appends to it. canLoadMore always follows
        // the latest response's hasNextPage. The search text and sort are kept for the next pages.
        return request(loadingType) { favoritesUseCase.getFavorites(page, searchText, sortItems) }
            .onSuccess { value ->
                val result = value as FavoritesPage
                // update applies the copy atomically against the latest state, so other fields
                // changed meanwhile, such as zentaRo or isSortVisible, are kept.
                uiState.update { state ->
                    state.copy(
                        products = if (resetPage) result.products else state.products + result.products,
                        canLoadMore = result.hasNextPage,
                        searchText = searchText,
                        selectedSortItems = sortItems,
                        shareUrl = result.shareUrl,
                        encodedShareUrl = result.encodedShareUrl,
                    )
                }
                // page advances only in onSuccess. A failed page is not skipped, so the next
                // LoadMore asks for the same page again.
                page++
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each branch either changes uiState directly, starts a request in viewModelScope, or queues
     * an event. None of them waits for a result before returning.
     */
    fun processAction(action: FavoritesAction) {
        when (action) {
            is ScreenResumed -> {
                // The screen's Refresh: the list reloads from its first page, as favourites may
                // have changed on another screen meanwhile.
                loadFavorites(uiState.value.selectedSortItems, uiState.value.searchText, true)
                // The last-viewed load is started again, but it only goes ahead while the list is
                // empty when it runs.
                viewModelScope.launch { loadLastViewedProducts() }
            }
            is ProductClicked -> {
                val product = action.product
                val eventInfo = product.eventInfo
                if (eventInfo != null) {
                    // The click is reported only when the product has eventInfo. Navigation is
                    // queued either way.
                    analyticsManager.sendEvent(ProductClickEvent(eventInfo, null))
                }
                eventChannel.trySend(NavigateToProductDetail(product.productId, product.optionId))
            }
            is RemoveFavoriteClicked -> {
                viewModelScope.launch {
                    removeFavorite(action.productId, action.optionId, action.source, action.eventInfo)
                }
            }
            is SearchTextChanged -> {
                val text = action.text
                // Only a trimmed text longer than two characters that differs from the active
                // search starts a new search. For example, "ab " trims to "ab" (2 characters) and
                // does nothing, while "abc" reloads from page 1 without a loader. Texts of 1 or 2
                // characters leave the previous search active.
                if (text.trim().length > 2 && text.trim() != uiState.value.searchText) {
                    val searchText = text.trim()
                    savedStateHandle["searchText"] = searchText
                    loadFavorites(uiState.value.selectedSortItems, text.trim(), true, LoadingType.None)
                } else if (text.isEmpty() && uiState.value.searchText.isNotEmpty()) {
                    // Only a fully empty field with an active search clears it. Whitespace-only
                    // text matches neither branch.
                    savedStateHandle["searchText"] = ""
                    loadFavorites(uiState.value.selectedSortItems, "", true, LoadingType.None)
                }
            }
            is SearchPerformed -> {
                val text = action.text
                // This branch only warns: untrimmed text of 1 or 2 characters shows the limit
                // popup, and empty or longer text does nothing here. The search itself runs
                // through SearchTextChanged.
                if (text.length <= 2 && text.isNotEmpty()) {
                    eventChannel.trySend(
                        ShowSearchCharacterLimitPopup(
                            labels.value.searchCharacterLimitText,
                            labels.value.okText
                        )
                    )
                }
            }
            is MostLikedAddToBasketClicked -> {
                val product = action.product
                val position = action.position
                // The product and its position travel into ShowAddToCartError so the failure can
                // be tied to the card. With an unlimited channel, send in onError does not wait
                // for room.
                request(LoadingType.None) { cartRepository.addProductBoxToCart(product) }
                    .onSuccess { analyticsManager.sendEvent(AddToCartEvent(product.name)) }
                    .onError { eventChannel.send(ShowAddToCartError(product, position)) }
                    .launchIn(viewModelScope)
            }
            is MostLikedFavoriteClicked -> {
                // Like RemoveFavoriteClicked, this only removes the favourite. The list is not
                // reloaded here.
                viewModelScope.launch {
                    removeFavorite(action.productId, action.optionId, action.source, action.eventInfo)
                }
            }
            is MostLikedProductClicked -> {
                val product = action.product
                eventChannel.trySend(NavigateToProductDetail(product.productId, product.optionId))
            }
            is MostLikedShopTheLookClicked -> {
                val product = action.product
                eventChannel.trySend(NavigateToShopTheLook(product.productId, product.optionId))
            }
            is LoadMostLikedProducts -> {
                // Each LoadMostLikedProducts starts a new request, and the latest success
                // overwrites zentaRo.
                request { mostLikedProductsUseCase.getProducts() }
                    .onSuccess { result -> uiState.update { it.copy(zentaRo = result as ZentaRoUiModel) } }
                    .launchIn(viewModelScope)
            }
            is LoadMore -> {
                // Only requests while the last response reported a next page and no next page is
                // loading. It leaves resetPage false, so results are appended.
                if (uiState.value.canLoadMore && loadMoreJob?.isActive != true) {
                    // isActive != true covers both a missing job (no load yet) and a finished one.
                    loadMoreJob = loadFavorites(uiState.value.selectedSortItems, uiState.value.searchText)
                }
            }
            is SortItemSelected -> {
                val sortItem = action.sortItem
                // Traced cases: id -1 that is not selected reloads with no sort items, and id -1
                // that is already selected does nothing. For any other id, a selected item is
                // turned off (empty list), while an unselected one becomes the only item, marked
                // selected. So at most one sort item is ever sent.
                if (sortItem.id == -1L && !sortItem.isSelected) {
                    loadFavorites(ArrayList(), uiState.value.searchText, true)
                } else if (sortItem.id != -1L) {
                    val sortItems: List<FavoriteListSortItemUiModel> =
                        if (sortItem.isSelected) ArrayList() else listOf(sortItem.copy(isSelected = true))
                    loadFavorites(sortItems, uiState.value.searchText, true)
                }
            }
            is BasketResult -> {
                if (action.isSuccess) {
                    // Only a successful basket result sets the flag. Nothing in this class sets it
                    // back to false.
                    onBasketUpdated()
                }
            }
            is StartShoppingClicked -> {
                eventChannel.trySend(NavigateToHome)
            }
            is LoginClicked -> {
                eventChannel.trySend(NavigateToAuth())
            }
            is DeleteClicked -> {
                eventChannel.trySend(
                    ShowDeleteConfirmation(
                        action.product,
                        labels.value.deleteFavoritesText,
                        labels.value.deleteText,
                        labels.value.giveUpText
                    )
                )
            }
            is AddToBasketClicked -> {
                val product = action.product
                val basketItems = product.basketItems
                // eventInfo must be non-null here: the !! throws before any cart request starts.
                // The name is read now so the success handler does not need the product again.
                val productName = product.eventInfo!!.productName
                request { cartRepository.addToCart(basketItems) }
                    .onSuccess { analyticsManager.sendEvent(AddToCartEvent(productName)) }
                    .launchIn(viewModelScope)
            }
            is QuickAddToBasketClicked -> {
                val product = action.product
                // Quick add puts exactly one basket line into the cart, built from the card's
                // option, variant and size ids. The event's product name may be null when
                // eventInfo is missing.
                val basketItems = listOf(BasketProductRequest(product.optionId, product.variantId, product.sizeId))
                request { cartRepository.addToCart(basketItems) }
                    .onSuccess { analyticsManager.sendEvent(AddToCartEvent(product.eventInfo?.productName)) }
                    .launchIn(viewModelScope)
            }
            is ProductSwiped -> {
                // The shown flag is kept on favoriteSwipeState, outside uiState. It is then copied
                // onto every listed product, so all cards take the same isSwipeShown value.
                favoriteSwipeState.isShown = true
                uiState.update { state ->
                    state.copy(
                        products = state.products.map { it.copy(isSwipeShown = favoriteSwipeState.isShown) }
                    )
                }
            }
            is SearchCleared -> {
                // Unlike SearchTextChanged, clearing also drops the sort items, because emptyList
                // is passed instead of the selected ones.
                savedStateHandle["searchText"] = ""
                loadFavorites(emptyList(), "", true)
            }
            is QuickLookClicked -> {
                // The quick look reads its basket model from tempStore under this key and falls
                // back to an empty AddToBasketUiModel when the key is absent.
                val basketModel = tempStore.values["KEY_QUICK_LOOK_BASKET"] as AddToBasketUiModel?
                eventChannel.trySend(NavigateToQuickLook(basketModel ?: AddToBasketUiModel(), action.source))
            }
            is InfoIconClicked -> {
                eventChannel.trySend(ShowInfoDialog(action.info))
            }
            is FocusChanged -> {
                // The flag is kept outside uiState, so changing it does not emit a new state.
                isSearchFocused = action.hasFocus
            }
            is OpenProductDetail -> {
                eventChannel.trySend(NavigateToProductDetail(action.product))
            }
            is OnEditClick -> {
                eventChannel.trySend(NavigateToEditFavorite)
            }
            is OnBackClick -> {
                eventChannel.trySend(NavigateUp)
            }
            is OnShareClick -> {
                val state = uiState.value
                // The share URLs are those from the latest successful favourites load.
                eventChannel.trySend(ShareFavoriteList(labels.value.shareListText, state.shareUrl, state.encodedShareUrl))
            }
            is OnDeleteAllClick -> {
                // Every listed favourite is removed; the list then loads again from its first page.
                val products = uiState.value.products
                // The product list is captured before launching, so favourites loaded meanwhile
                // are not removed. Each removal uses the source "favorites" and finishes before
                // the next one starts.
                viewModelScope.launch {
                    products.forEach { removeFavorite(it.productId, it.optionId, "favorites", it.eventInfo) }
                    loadFavorites(uiState.value.selectedSortItems, uiState.value.searchText, true)
                }
            }
            is OnSortingClick -> {
                // Each click flips the current visibility, so two quick clicks leave the sort list
                // as it was.
                uiState.update { it.copy(isSortVisible = !it.isSortVisible) }
            }
        }
    }

    /** The plus savings feature's toggle, read when the screen starts. */
    fun plusSavingsToggleConfig(): Flow<Boolean> = flow { emit(toggleManager.isEnabled("isPlusSavingsEnabled")) }

    /** Whether option [optionId] is among the favourites the state lists. */
    override fun isFavoriteById(optionId: Long): Boolean = optionId.toString() in uiState.value.optionIds

    /** The search bar's search action with the text as typed. */
    fun processAction(text: String) = processAction(SearchPerformed(text))

    /** The events the screen's callbacks send by the name they call (the quick look's "go to product"). */
    fun onEvent(event: Any) {
        // Each type is checked with its own if rather than a when, but an event matches at most
        // one of them.
        if (event is OnNavigateToProductDetail) {
            eventChannel.trySend(NavigateToProductDetail(event.product))
        }
        // A card's delete tap asks for confirmation, as the list's DeleteClicked does, for the listed favourite of that card.
        if (event is DeleteFavoriteClick) {
            val card = event.scrollableProductCardUiModel
            // The card is matched to a listed favourite by both productId == modelId and optionId.
            // When none matches, nothing happens and no popup is shown.
            uiState.value.products.firstOrNull { it.productId == card.modelId && it.optionId == card.optionId }
                ?.let { processAction(DeleteClicked(it)) }
        }
        // The delete popup's confirm removes the card's favourite; the removal is reported once it succeeded.
        if (event is ConfirmDeletePopUpClick) {
            val card = event.scrollableProductCardUiModel
            // The removal is started and not awaited, and the list is not reloaded here. The
            // analytics event is sent only after it succeeds.
            suspendRequest { favoriteManager.removeFavorite(card) }
                .onSuccess { analyticsManager.sendEvent(RemoveFromFavoritesEvent(card.productEventInfo)) }
                .launchIn(viewModelScope)
        }
    }

    /** Hands an event to the screen (the favourites changed elsewhere: RefreshFragment). */
    suspend fun send(event: FavoritesEvent) {
        // The channel is unlimited, so this suspend call does not wait for room. The event waits
        // in the channel until a collector takes it.
        eventChannel.send(event)
    }

    /**
     * Also called from the BasketResult branch. It only raises the flag; clearing it is left to
     * whoever reads it.
     */
    fun onBasketUpdated() {
        uiState.update { it.copy(isBasketUpdated = true) }
    }
}
