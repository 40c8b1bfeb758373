/*
 * Backs the collection detail screen by keeping the paged product list, search text and follow
 * flags in one state flow, and by turning user actions into use-case calls and one-shot navigation
 * events. Product pages load through loadContent. On success each page is folded into _uiState and
 * pageNumber moves on, so load-more, refresh and search all share that one counter. handleEvent is
 * the single entry point for ViewAction values. Its branches either update state once a use case
 * answers, or push an event into an unlimited channel that the screen drains through eventFlow.
 */
package app.collection.detail

import app.analytics.events6.SelectItemEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.session4.CustomerSessionStore
import ui.loading.LoadingViewModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import app.checkout.remote.MultiDelegate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingType
import androidx.navigation.toRoute
import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import util.onSuccess
import app.locale.LocalizedStrings
import analytics.events.FeatureFlagReader
import analytics.AnalyticsTracker

@HiltViewModel
class CollectionDetailViewModel @Inject constructor(
    private val collectionDetailUseCases: CollectionDetailUseCases,
    private val stringResourceManager: LocalizedStrings,
    private val multiDelegate: MultiDelegate,
    private val toggleManager: FeatureFlagReader,
    private val authManager: CustomerSessionStore,
    private val analyticsTracker: AnalyticsTracker,
    private val tempStore: CheckoutSavedState,
    private val collectionDetailSwipeState:FlagHolder,
    private val savedStateHandle: SavedStateHandle
) :  LoadingViewModel() {
    /**
     * The navigation route is read once from the saved state, and it supplies the collection id
     * for every use-case call here. A null route name becomes an empty string wherever it is used.
     */
    private val collectionDetail: ScreenDestination.CollectionDetail = savedStateHandle.toRoute<ScreenDestination.CollectionDetail>()
    /**
     * Holds the next page to request. It starts at 1, is reset to 1 by a refresh and is increased
     * only after a successful response. For example, the first load asks for page 1 and leaves it
     * at 2, and a load-more then asks for page 2 and leaves it at 3.
     */
    private var pageNumber = 1
    private var pageCount = 0
    private var searchState:Int = 2
    /**
     * Until the first response arrives, the list is empty and the name comes from the route.
     * collectionType stays -1, so the owner flag that CollectionOptionsClick derives from
     * collectionType == 0 is false.
     */
    private val _uiState = MutableStateFlow<CollectionDetailUiState>(CollectionDetailUiState(
        productList = mutableListOf(),
        isItemStillExist = false,
        searchText = "",
        totalItemCount = 0,
        isFollowButtonVisible = false,
        isUnfollowButtonVisible = false,
        collectionName = collectionDetail.collectionName?:"",
        collectionType = -1,
        productListVisibility = false,
        isEditButtonVisible = false,
        isSimilarEnabledToggle = false,
        shareUrl = "",
        encodedShareUrl = ""
    ))

    // The first collector triggers the initial page load.
    @JvmField val uiState = _uiState.onStart { fetchProducts("") }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        _uiState.value
    )

    /** The state and the flags, under the names the feature-state refresh (FeatureStateContinuation kind 13) reads. */
    internal val mutableUiState get() = _uiState
    internal val featureFlags get() = toggleManager

    /**
     * The MutableStateFlow is not kept anywhere, so this state holds the one view state built from
     * the string resources at construction and never changes.
     */
    val textState = MutableStateFlow(CollectionDetailViewState(stringResourceManager)).asStateFlow()

    /**
     * Unlimited capacity, so trySend keeps an event until a collector receives it.
     */
    private val eventChannel = Channel<CollectionDetailEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector. Since uiEvents is this same flow,
     * collecting both would split the events between them.
     */
    val eventFlow= eventChannel
        .receiveAsFlow()

    /** The same events, under the name the fragment's collector reads them by. */
    val uiEvents
        get() = eventFlow

    /**
     * Fetches quick-look data for one product option. On success it logs the select-item analytics
     * with the button name "QuickLook", then sends the event that opens the quick look with the
     * current collection name as its header. launchIn only starts the collection, so the function
     * returns before the request finishes.
     */
    private suspend fun loadProducts(
        productId: Long,
        optionId: Long,
        action: ProductEventInfoUiModel?
    ) {
        loadContentSuspend {
            collectionDetailUseCases.getQuickLook(productId, optionId)
        }.onSuccess<QuickLookUiModel> { quickLookUiModel ->
            openQuickLook(action, "QuickLook")
            // The channel is unbounded, so trySend queues the event even when no collector is
            // active.
            eventChannel.trySend(OpenQuickLookFragment(quickLookUiModel, _uiState.value.collectionName))
        }.launchIn(viewModelScope)
    }

    /**
     * Loads one page of the collection, filtered by searchText. With isRefreshState the request is
     * for page 1 and the result replaces the list. Otherwise the page is appended and duplicates
     * are dropped by optionId. The search text is stored in the state, so a later load-more keeps
     * using the same filter.
     */
    fun fetchProducts(
        searchText: String,
        isRefreshState: Boolean = false,
        loadingType: LoadingType = LoadingType.Default,
        showLoading: Boolean = false
    ) {
        pageNumber = if(isRefreshState) 1 else pageNumber

        // loadingType is passed through to loadContent, so search requests made with
        // LoadingType.None reload without the default loading indicator.
        loadContent(loadingType) {
            collectionDetailUseCases.getCollectionDetail(collectionDetail.collectionId, searchText, pageNumber)
        }.onSuccess<CollectionDetailPage> { response ->
            _uiState.update { currentState ->
                currentState.copy(
                    // The first load and the signed-in refresh both ask for page 1; whichever answers
                    // second adds no product twice.
                    productList = if (isRefreshState) response.productList else (currentState.productList + response.productList).distinctBy { it.optionId }.toMutableList(),
                    isItemStillExist = response.isItemStillExist,
                    searchText = searchText,
                    collectionName = response.collectionName.ifEmpty { currentState.collectionName },
                    collectionType = response.collectionType
                )
            }
            // The page number only advances on success, so a page that failed is asked for again
            // on the next load-more. After a refresh this leaves the counter at 2.
            pageNumber++
        }.launchIn(viewModelScope)

    }


    /**
     * Only logs a SelectItemEvent with the optional button name. When the product info is null,
     * nothing is logged.
     */
    fun openQuickLook(
        productInfoModel: ProductEventInfoUiModel? = null,
        buttonName: String? = null
    ) {
        productInfoModel?.let{
            analyticsTracker.logCustomerEvent(SelectItemEvent(productInfoModel, buttonName))
        }
    }

    /** The same as handleEvent, under the name the fragment's handlers call. */
    fun onAction(action: ViewAction) = handleEvent(action)

    /**
     * Dispatches each ViewAction. Navigation-only actions just send an event, while fetch, follow,
     * delete and similar-product actions call a use case and act on its result.
     */
    fun handleEvent(event: ViewAction){
        when(event){
            is NavigateToEditCollectionFragment ->{
                val bundle = event.bundle
                // Missing bundle keys become empty strings rather than null before the edit event
                // is sent.
                val editCollectionType = bundle.getString("editCollectionType") ?: ""
                val collectionId = bundle.getString("collectionId") ?: ""
                val collectionName = bundle.getString("collectionName") ?: ""
                eventChannel.trySend(OpenEditCollectionEvent(collectionId, collectionName, editCollectionType))
            }
            is NavigateToQuickLookBottomSheetAction ->{
                val productCard = event.scrollableProductCardUiModel
                // loadProducts is a suspend function, so it needs a coroutine in the view model
                // scope.
                viewModelScope.launch {
                    loadProducts(productCard.productId, productCard.optionId, productCard.productEventInfoUiModel)
                }
            }
            is LoadMoreEvent ->{
                // Load-more is ignored once the last response reported that no further items
                // exist.
                if (_uiState.value.isItemStillExist) {
                    fetchProducts(_uiState.value.searchText)
                }
            }
            is RefreshEvent ->{
                // A refresh always drops any active search and reloads page 1 unfiltered.
                fetchProducts("", isRefreshState = true, showLoading = event.shouldSendFollowRequest)
            }
            is SearchFavoriteListenerAction ->{
                // Searches only with trimmed text of three or more characters that differs from
                // the current search. For example, " ab " trims to "ab" (length 2) and is ignored,
                // and "shoe" while "shoe" is active is ignored. The text is also written to the
                // saved state under "searchText".
                if (event.searchText.trim().length > 2 && _uiState.value.searchText != event.searchText.trim()) {
                    savedStateHandle["searchText"] = event.searchText.trim()
                    searchState =  0
                    fetchProducts(event.searchText.trim(), isRefreshState = true, loadingType = LoadingType.None)
                } else if (event.searchText.isEmpty() && _uiState.value.searchText.isNotEmpty()) {
                    savedStateHandle["searchText"] = ""
                    searchState =  0
                    fetchProducts(event.searchText, isRefreshState = true, loadingType = LoadingType.None)
                }
            }
            is SearchKeyboardImeOptionAction ->{
                // The check uses the untrimmed length: one or two characters show the
                // three-character hint, while empty text or three or more characters send nothing.
                if (event.searchText.length <= 2 && event.searchText.isNotEmpty()) {
                    eventChannel.trySend(
                        OpenSearchCharacterLimitPopup(
                            stringResourceManager.getString(R.string.enterAtLeastThreeChars),
                            stringResourceManager.getString(R.string.okey)
                        )
                    )
                }
            }
            is ShareLayoutClick ->{
                eventChannel.trySend(OpenSharedUrlBottomSheet(stringResourceManager.getString(R.string.shareCollectionList),
                    _uiState.value.shareUrl, _uiState.value.encodedShareUrl))
            }
            is NavigateToProductDetailFragment ->{
                val productCard = event.scrollableProductCardUiModel
                openQuickLook(productCard.productEventInfoUiModel)
                eventChannel.trySend(OpenProductDetailEvent(productCard.productId, productCard.optionId))
            }
            is CollectionOptionsClick ->{
                // The name passed here comes from the route, not from the loaded state, and the
                // last argument is true only when the loaded collectionType is 0.
                eventChannel.trySend(OpenEditCollectionBottomSheet(collectionDetail.collectionId,
                    collectionDetail.collectionName?:"", _uiState.value.shareUrl,
                    _uiState.value.encodedShareUrl, (_uiState.value.collectionType == 0)))
            }
            is FollowCollectionClick ->{
                // Following needs a signed-in customer. Otherwise the auth screen is requested and
                // no follow call is made.
                if(authManager.isLoggedIn()){
                    loadContent {
                        collectionDetailUseCases.followCollection(collectionDetail.collectionId)
                    }.onEach {
                        _uiState.update { currentState ->
                            currentState.copy(isFollowButtonVisible = false, isUnfollowButtonVisible = true)
                        }
                    }.launchIn(viewModelScope)
                }else{
                    eventChannel.trySend(OpenAuthEvent())
                }
            }
            is UnfollowCollectionClick ->{
                // Unfollow makes no sign-in check, and after the call it swaps the buttons back to
                // show Follow.
                loadContent {
                    collectionDetailUseCases.unfollowCollection(collectionDetail.collectionId)
                }.onEach {
                    _uiState.update { currentState ->
                        currentState.copy(isFollowButtonVisible = true, isUnfollowButtonVisible = false)
                    }
                }.launchIn(viewModelScope)
            }
            is DeleteCollectionItemClick ->{
                eventChannel.trySend(OpenRenameCollectionSheet(_uiState.value.collectionName, collectionDetail.collectionId))
            }
            is EditCollectionClick ->{
                eventChannel.trySend(OpenEditCollectionScreen)
            }
            is DeleteCollectionClick ->{
                // The card and its list position travel with the confirmation pop-up, together
                // with the localized message and button labels.
                eventChannel.trySend(OpenDeleteCollectionItemPopUp(event.scrollableProductCardUiModel, event.position,
                    stringResourceManager.getString(R.string.selectedOptionRemoveCollectionError),
                    stringResourceManager.getString(R.string.delete), stringResourceManager.getString(R.string.giveUp)))
            }
            is SimilarProductClick ->{
                val similarProducts = event.scrollableProductCardUiModel.similarProducts
                // The similar-product list comes from the tapped card, and the result is copied
                // into an ArrayList for the bottom-sheet event.
                loadContent {
                    collectionDetailUseCases.getSimilarProducts(similarProducts)
                }.onSuccess<List<ScrollableProductCardUiModel>> { productList ->
                    eventChannel.trySend(OpenSimilarProductListBottomSheet(ArrayList(productList)))
                }.launchIn(viewModelScope)
            }
            is ConfirmDeletePopUpClick ->{
                val productCard = event.scrollableProductCardUiModel
                // True only when no further pages exist, exactly one product is loaded and no
                // search is active. For example, a single-item collection with no filter gives
                // true and hides the list after the delete, while a search that shows one result
                // gives false.
                val isLastItem = !_uiState.value.isItemStillExist && _uiState.value.productList.size == 1 && _uiState.value.searchText.isEmpty()
                loadContent {
                    collectionDetailUseCases.deleteCollectionItem(collectionDetail.collectionId, productCard, isLastItem)
                }.onEach {
                    _uiState.update { currentState ->
                        currentState.copy(
                            productList = (currentState.productList - productCard).toMutableList(),
                            productListVisibility = !isLastItem
                        )
                    }
                }.launchIn(viewModelScope)
            }
            is ShowSwipeAnimation ->{
                // The shared flag is set before the list is mapped, so every loaded item is marked
                // with true.
                collectionDetailSwipeState.value = true
                _uiState.update { currentState ->
                    currentState.copy(productList = currentState.productList.map { item ->
                        item.withSwipeAnimationShown(collectionDetailSwipeState.value)
                    }.toMutableList())
                }
            }
            is OnQuickLookResult -> {
                // Reads the basket model that the quick look left in the temporary store under
                // "KEY_QUICK_LOOK_BASKET". If nothing is stored there, it falls back to a default
                // AddToBasketUiModel.
                eventChannel.trySend(
                    ShowAddToCart(tempStore.get<AddToBasketUiModel>("KEY_QUICK_LOOK_BASKET") ?: AddToBasketUiModel(), event.lastUpdatedPrice)
                )
            }
        }
    }
}
