/*
 * Holds the shop-the-look page's state and turns user events into one-shot actions. Route
 * arguments come from the saved state, construction starts one content load whose result goes to a
 * collector, and the fragment renders uiStateFlow. handleAction may set bottom navigation state,
 * start a quick look or favourite load through the loading base class, or send a ProductAction.
 * Those actions go on an unlimited channel that the fragment collects as events.
 */
package velnerio

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.c1_2
import androidx.lifecycle.viewModelScope
import app.splash.BottomNavigationStateManager
import app.splash.BottomNavigationState as BottomNavigationVisibility

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R

import app.core.AppHelpers
// The shop-the-look source, under the shrunk name the view model takes it by.
import shop.tolook.VelneRioSource as EditCollectionBottomSheet
import com.lcw.feature.product.domain.model.velneRio.VelneRioUiModel
import api.ApiResult
import app.product.GetQuickLookUseCase
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.favorite.FavoriteManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import extensions.onError
import extensions.onSuccess
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loading.LoadingType
import navigation.args as getRoute
import app.favorite2.FavoriteRepository
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState
import app.analytics.SelectItemEvent
import ui.loading.LoadingViewModel

class VelneRioViewModel(
    private val editCollectionBottomSheet: EditCollectionBottomSheet,
    private val eventListener: GetQuickLookUseCase,
    private val appHelpers: AppHelpers,
    val favoriteManager: FavoriteManager,
    private val lengthDecoder: c1_2,
    private val favoriteRepository: FavoriteRepository,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val stringResourceManager: LocalizedStrings,
    private val analyticsTracker: AnalyticsTracker,
    private val tempStore: CheckoutSavedState,
    savedStateHandle: SavedStateHandle,
    ) : LoadingViewModel() {

    /**
     * Each route value re-reads the VelneRio destination; screenType seeds the initial state and,
     * with shopperProfileHash, picks the init load.
     */
    internal val screenType = savedStateHandle.getRoute(ScreenDestination.VelneRio::class).screenType
    val viewKey = savedStateHandle.getRoute(ScreenDestination.VelneRio::class).viewKey
    val optionId = savedStateHandle.getRoute(ScreenDestination.VelneRio::class).optionId
    val shopperProfileHash = savedStateHandle.getRoute(ScreenDestination.VelneRio::class).shopperProfileHash
    val modelId = savedStateHandle.getRoute(ScreenDestination.VelneRio::class).modelId
    val isDeepLink = savedStateHandle.getRoute(ScreenDestination.VelneRio::class).isDeepLink

    @JvmField
    internal val uiState =
        MutableStateFlow(
            VelneRioUiState(
            screenType = screenType,
            headerPreview = emptyList(),
            headerPreviewIndicatorVisibility = false,
            smallPreview = emptyList(),
            smallPreviewVisibility = false,
            productList =  emptyList(),
            shareUrl = "",
            encodedShareUrl = "",
            previewPrevButtonVisibility = false,
            previewNextButtonVisibility = false,
            shareButtonVisibility = false
        )
    )

    /**
     * With SharingStarted.Lazily, sharing starts at the first subscriber and lasts for
     * viewModelScope. Until then, value, which handleAction reads, stays at the initial state.
     */
    val uiStateFlow = uiState.onStart { emit(uiState.value) }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        uiState.value
    )

    /**
     * An unlimited channel, so trySend keeps an action until a collector receives it; each action
     * reaches only one collector.
     */
    private val eventChannel = Channel<ProductAction>(Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    /** The source and the tracker under the names the page's loads and collectors read them by. */
    val repository get() = editCollectionBottomSheet
    val resources get() = editCollectionBottomSheet
    val productRepository get() = editCollectionBottomSheet
    @JvmField
    val tracker = analyticsTracker

    init {
        // A combine's page loads its products by view key, a stylist's bundle by the shopper's
        // profile, else the looks of the colour; the first one tracks the list it shows.
        val kind = if (screenType == "COMBINE_DETAIL") 1 else if (shopperProfileHash != null) 2 else 0
        // Runs once per view model with the Default loading type; a success value that is not a
        // VelneRioUiModel fails the cast before reaching the collector.
        loadContent(LoadingType.Default, VelneRioFlowSource(this, kind))
            .onSuccess { VelneRioCollector(this, 1).emit(it as VelneRioUiModel) }
            .launchIn(viewModelScope)
    }

    /** The quick look use case, under the name the product box's quick look load (PaymentSuspendLambda kind 26) reads it by. */
    val productActions: GetQuickLookUseCase get() = eventListener

    /** The product's quick look, asked of the quick look use case as one request. */
    private fun getProductDetailsSuspend(product: ProductBoxUiModel): Flow<ApiResult> =
        flow { emit(eventListener(product.modelId, product.optionId, product.name)) }

    // Loads the product and opens its quick look once the request emits.
    private suspend fun loadProductSuspend(product: ProductBoxUiModel) {
        // The cold flow calls the use case with model id, option id and name only when the loading
        // helper collects it.
        val flow = loadContentSuspend(block = { getProductDetailsSuspend(product) })
        // launchIn observes in viewModelScope, so observation outlives this call; a success is
        // cast to QuickLookUiModel and sent with the product name as title and no list id or name.
        flow.onSuccess { quickLookUiModel ->
            eventChannel.trySend(NavigateToQuickLook(quickLookUiModel as QuickLookUiModel, product.name, null, null))
        }
            .launchIn(viewModelScope)
    }

    /** handleAction under the name the screen's scroll, result and button handlers post their events by. */
    fun post(event: ProductEvent) = handleAction(event)

    /**
     * trySend does not suspend, so plain UI handlers can call this directly.
     */
    fun handleAction(event : ProductEvent) {
        when (event) {
            // Bottom navigation shows after an outfit SKU is chosen and hides on
            // HideBottomNavigationEvent, both through the shared state manager.
            OutfitSkuSelectedEvent -> {
                bottomNavigationStateManager.setState(BottomNavigationVisibility.SHOW)
            }
            HideBottomNavigationEvent -> bottomNavigationStateManager.setState(BottomNavigationVisibility.HIDE)
            OnCloseClick -> eventChannel.trySend(NavigateBack)
            // URLs come from uiStateFlow's current value and the title from the shareProduct
            // string resource.
            OnShareClick -> {
                eventChannel.trySend(
                    ShowShareProduct(
                    uiStateFlow.value.shareUrl,
                    uiStateFlow.value.encodedShareUrl,
                    stringResourceManager.getString(R.string.shareProduct)
                    ))
            }

            is OnPreviewNextButtonClick -> {
                // Next scrolls one step only while a later preview exists. With 4 previews
                // lastItemIndex is 3, so position 2 sends 3 and position 3 sends nothing; with no
                // previews it is -1.
                val lastItemIndex = uiStateFlow.value.smallPreview.size - 1
                if (event.position < lastItemIndex) {
                    eventChannel.trySend(PreviewSmoothScrollToPosition(event.position + 1))
                }
            }
            is OnPreviewPrevButtonClick -> {
                // Prev scrolls back one step and sends nothing at position 0.
                if (event.position > 0) {
                    eventChannel.trySend(PreviewSmoothScrollToPosition(event.position - 1))
                }
            }
            is OnProductItemQuickLookClick -> viewModelScope.launch { loadProductSuspend(event.product) }
            is OnProductItemDetailClick -> {
                // Null when the product list is empty or the first item lacks event info or a list
                // name; otherwise, for example, X becomes X-combinedetailpage.
                val listName = uiState.value.productList.firstOrNull()
                    ?.productEventInfo?.itemListName?.plus("-combinedetailpage")
                val product = event.product
                // Tracking needs the tapped product's event info, but the detail page opens either
                // way with its model and option ids.
                product.productEventInfo?.let {
                    analyticsTracker.track(SelectItemEvent(it, listName))
                }
                eventChannel.trySend(OpenProductDetail(product.modelId, product.optionId))
            }

            is OnProductItemFavouriteClick -> {
                val product = event.product
                val position = event.position
                // Uses LoadingType.None, unlike the Default of the initial load.
                val favoriteFlow = loadContent(LoadingType.None, block = { favoriteManager.toggleFavorite(product) })
                // A success notifies the manager, then launches FavoriteToggleCoroutine of kind 0;
                // a failure reports the product with its list position.
                favoriteFlow
                    .onSuccess {
                        favoriteManager.onFavoriteChanged(product)
                        viewModelScope.launch(block = FavoriteToggleCoroutine(this, product, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                    .onError { favoriteManager.onFavoriteFailed(product, position) }
                    .launchIn(viewModelScope)
            }
            is OnSmallPreviewItemClick -> {
                // The position comes from the callback's last kind, which posts this event.
                eventChannel.trySend(PreviewSmoothScrollToPosition(event.position))
            }

            is OnQuickLookResult -> {
                // A missing KEY_QUICK_LOOK_BASKET entry gives a new AddToBasketUiModel, while a
                // value of another type fails the cast; the price passes through unchanged.
                eventChannel.trySend(ShowAddToCart(tempStore.values["KEY_QUICK_LOOK_BASKET"] as AddToBasketUiModel? ?: AddToBasketUiModel(), event.lastUpdaterPrice))
            }
        }
    }
}
