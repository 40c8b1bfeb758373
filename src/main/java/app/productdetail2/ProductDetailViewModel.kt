package app.productdetail2

import app.worker2.SyncScope
import product.data.dto.AddToCartResponseDto
import analytics.AnalyticsTracker
import analytics.events.FeatureFlagReader
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import api.SuccessResult
import app.checkout.coroutines.ProductDetailRepository
import app.checkoutstate.CheckoutSavedState
import app.decoration.ButtonControlEnum
import app.favorite.FavoriteManager
import app.locale.LocalizedStrings
import app.notification.NotificationType
import app.parcel2.ComponentType
import app.productdetail3.ProductDetailLoader
import com.belrator.android.R
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCommentsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.navigation.ScreenDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import product.detail.mapper.ProductDetailUiMapper
import ui.loading.LoadingViewModel

/**
 * The product detail screen: loads the product of the route's model in the route's colour as a
 * list of components, keeps the size and height chosen and what the add-to-basket button does
 * for them, and turns the user's [ProductEvent]s into screen actions ([screenActions]).
 */
@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    val repository: ProductDetailRepository,
    val uiMapper: ProductDetailUiMapper,
    val featureFlags: FeatureFlagReader,
    val stringResourceManager: LocalizedStrings,
    val tempStore: CheckoutSavedState,
    val savedStateHandle: SavedStateHandle,
    /** The customer's favourites, which the screen's product sliders mark their products by. */
    @JvmField val favoriteManager: FavoriteManager,
    /** The analytics that the screen reports its screen view to. */
    val screenViewEvents: AnalyticsTracker,
    /** The basket's item count, which the bottom bar's badge shows. */
    val basketManager: SyncScope,
) : LoadingViewModel() {

    /** Builds the favourite request of a product that the screen's sliders show. */
    val analytics = favorite.model.ProductFavoriteRequestBuilder()

    /** The screen's name for [tempStore]: what it keeps for one view, cleared when the view goes. */
    val viewSession: CheckoutSavedState get() = tempStore

    private val route = savedStateHandle.toRoute<ScreenDestination.ProductDetail>()

    val modelId: Long = route.modelId

    /** The colour shown; a colour chosen on the screen replaces the route's. */
    val optionId: Long get() = savedStateHandle.get<Long>("optionId") ?: route.optionId

    @JvmField val mutableState = MutableStateFlow(
        ProductDetailUiState(
            productHeader = null,
            componentList = emptyList(),
            optionId = optionId,
            productId = modelId,
            commentStatusMap = null,
            selectedSizePosition = -1,
            selectedSize = null,
            selectedHeightPosition = -1,
            selectedHeight = null,
            addToCartButtonText = stringResourceManager.getString(R.string.addToCart),
            buttonEnable = false,
            buttonError = false,
            buttonControlEnum = ButtonControlEnum.CHOOSE_SIZE,
            isMainFavorite = false,
            isButtonStateVisible = true,
            shareUrl = "",
            encodedShareUrl = "",
            commentText = null,
            lastUpdatedPrice = null,
            isFirstPageChange = true,
            hasViewItemEventBeenSent = false,
        ),
    )
    @JvmField val uiState: StateFlow<ProductDetailUiState> = mutableState.asStateFlow()

    /** What the screen does once: navigate, show a sheet or a message. Buffered until collected. */
    val eventChannel = Channel<ScreenAction>(Channel.BUFFERED)
    val screenActions: Flow<ScreenAction> = eventChannel.receiveAsFlow()

    /** The screen's effects, under the name the notification's timer (BranchingSuspendLambda kind 11) sends to. */
    val effects: Channel<ScreenAction> get() = eventChannel

    /** The notification shown over the screen, null when none. */
    val notification = MutableStateFlow<NotificationType?>(null)

    fun showNotification(type: NotificationType) {
        notification.value = type
    }

    /** The product as the last load gave it. */
    val productDetail: ProductDetailUiModel?
        get() = mutableState.value.productHeader?.productDetailUiModel

    init {
        load()
    }

    /** Loads the product in the current colour; each list of components the loader sends replaces the shown one while that colour is still chosen. */
    fun load() {
        val requested = optionId
        loadContent {
            channelFlow {
                ProductDetailLoader(this@ProductDetailViewModel, route.universalLinkUri != null, optionId, modelId).load(this)
            }
        }.onEach { result ->
            if (result !is SuccessResult || requested != optionId) return@onEach
            @Suppress("UNCHECKED_CAST")
            val components = result.args as List<ProductDetailComponentUiModel>
            val header = components.firstOrNull { it.componentType == ComponentType.PRODUCT_HEADER }?.headerImages
            mutableState.update {
                it.copy(
                    componentList = components,
                    productHeader = header,
                    optionId = optionId,
                    isMainFavorite = header?.productDetailUiModel?.isFavourite ?: false,
                    shareUrl = header?.shareUrl.orEmpty(),
                    encodedShareUrl = header?.encodedShareUrl.orEmpty(),
                )
            }
        }.launchIn(viewModelScope)
    }

    /** The same handling, under the name the image pager's callbacks (app.adapter2.CallbackAdapter) call. */
    fun onEvent(event: ProductEvent) = handleEvent(event)

    /** The screen's name for [handleEvent] (its onStart sends [ScreenStarted]). */
    fun dispatch(event: ProductEvent) = handleEvent(event)

    fun handleEvent(event: ProductEvent) {
        when (event) {
            is OnColorClick -> {
                // A new colour clears the sizes chosen for the old one.
                savedStateHandle["optionId"] = event.optionId
                mutableState.update {
                    it.copy(
                        selectedSizePosition = -1,
                        selectedSize = null,
                        selectedHeightPosition = -1,
                        selectedHeight = null,
                        buttonEnable = false,
                        buttonControlEnum = ButtonControlEnum.CHOOSE_SIZE,
                    )
                }
                load()
            }

            is OnSizeClick -> selectSize(event.size, event.position)

            is OnHeightClick -> {
                val height = event.height ?: HeightUiModel()
                mutableState.update {
                    it.copy(
                        selectedHeightPosition = event.position,
                        selectedHeight = height,
                        buttonControlEnum = if (height.isExist) ButtonControlEnum.ADD_TO_BASKET else ButtonControlEnum.OUT_OF_STOCK,
                        buttonEnable = height.isExist,
                    )
                }
            }

            // The explore-body row: the size finder's form (the bust form when the product is measured at the chest) reads the product from the store.
            is OnExploreBodyClick -> {
                tempStore.values["productModel"] = event.productDetailUiModel
                val selectors = event.productDetailUiModel.findBodySizeResult.bodySizeSelectorList
                eventChannel.trySend(ShowExploreBody(selectors.any { it.bodySizeTypeId == "ChestPerimeter " }))
            }

            // The comments screen reads the ratings' summary that the price row shows from the store.
            is OnSeeAllCommentsClick -> {
                event.productInfoPriceUiModel?.let {
                    tempStore.values["productCommentUiModel"] = ProductCommentsUiModel(
                        it.starScore, it.totalCommentCount.toIntOrNull() ?: 0, it.commentList, it.sizePercentageText,
                        it.smallSizePercentage, it.exactSizePercentage, it.bigSizePercentage,
                    )
                }
                eventChannel.trySend(NavigateToAllComments(optionId))
            }

            // A tapped picture opens the big image gallery at that picture.
            is OnProductImageClick -> eventChannel.trySend(
                NavigateToBigImages(event.position, mutableState.value.productHeader?.pictureList.orEmpty().map { BigImageUiModel(it) }),
            )

            is OutfitSkuSelectedEvent -> eventChannel.trySend(CloseProductDetail)

            is ProductDetailEvent -> {
                val state = mutableState.value
                eventChannel.trySend(ShowShareProduct(state.shareUrl, state.encodedShareUrl, productDetail?.title.orEmpty()))
            }

            is AddressRepository -> toggleMainFavorite()

            // A property section: its screen reads the section's model from the store.
            is OnPropertiesDescClick -> {
                tempStore.values["PRODUCT_DESCRIPTION"] = event.propertiesProductDescUiModel
                eventChannel.trySend(NavigateToProductDescription)
            }

            // A tapped outfit of the combine widget: its shop-the-look page, for the outfit's colour.
            is OnCombineDetailClick -> eventChannel.trySend(OpenVelneRio(modelId, event.item.optionId ?: 0L))
            // A tapped product box (the recommendations' row): that product's page.
            is OnProductDetailClick -> eventChannel.trySend(OpenProductDetailFragment(event.productBoxUiModel.modelId, event.productBoxUiModel.optionId, null, null))
            is OnPropertiesReturnExChange -> {
                tempStore.values["product_return_exchange"] = event.propertiesCargoReturnUiModel
                eventChannel.trySend(NavigateToProductReturnExchange)
            }

            // The campaign section: its page reads the section from the store (lormevex.getLormeVex).
            is OnPropertiesCampaignClick -> {
                tempStore.values["product_campaign"] = event.propertiesCampaignUiModel
                eventChannel.trySend(NavigateToProductCampaign)
            }

            is OnPropertiesStoreStock -> {
                tempStore.values["productModel"] = event.productDetailUiModel
                eventChannel.trySend(ShowStoreStockSize)
            }

            else -> Unit
        }
    }

    /**
     * The shown colour goes in or out of the customer's favourites on the server; once the server
     * took it, the kept favourites and the header's heart follow.
     */
    private fun toggleMainFavorite() {
        val product = ProductBoxUiModel(optionId = optionId, productId = modelId)
        favoriteManager.toggleFavorite(product).onEach { result ->
            if (result !is SuccessResult) return@onEach
            favoriteManager.onFavoriteChanged(product)
            mutableState.update { it.copy(isMainFavorite = product.isFavorite) }
        }.launchIn(viewModelScope)
    }

    /**
     * A size that has heights waits for a height; one with stock can go in the basket; one without
     * offers a stock reminder.
     */
    private fun selectSize(size: SizeUiModel, position: Int) {
        val control = when {
            size.heightList.isNotEmpty() -> ButtonControlEnum.CHOOSE_HEIGHT
            size.isExist -> ButtonControlEnum.ADD_TO_BASKET
            else -> ButtonControlEnum.STOCK_REMINDER
        }
        mutableState.update {
            it.copy(
                selectedSizePosition = position,
                selectedSize = size,
                selectedHeightPosition = -1,
                selectedHeight = null,
                buttonControlEnum = control,
                buttonEnable = control == ButtonControlEnum.ADD_TO_BASKET,
            )
        }
    }

    /**
     * The add-to-basket button: asks for a size (scrolling to the sizes) until one with stock is
     * chosen, then puts it in the basket and shows the basket bar with the size.
     */
    fun onAddToBasketClick() {
        val state = mutableState.value
        val size = state.selectedSize
        if (state.buttonControlEnum != ButtonControlEnum.ADD_TO_BASKET || size == null) {
            val sizes = state.componentList.indexOfFirst { it.componentType == ComponentType.PRODUCT_SIZE }
            eventChannel.trySend(SmoothScrollToPosition(sizes))
            eventChannel.trySend(ShowInfoDialog(stringResourceManager.getString(R.string.selectSize)))
            return
        }
        val productId = state.selectedHeight?.productId?.takeIf { it > 0 } ?: size.productId
        loadContent {
            channelFlow { send(repository.addToCart(productId, modelId, optionId)) }
        }.onEach { result ->
            if (result !is SuccessResult) return@onEach
            (result.args as? AddToCartResponseDto)?.shoppingCartItemCount?.let(basketManager::updateBasketCount)
            val basketBar = state.productHeader?.slideBasketUiModel ?: return@onEach
            eventChannel.trySend(
                ShowAddToCart(
                    basketBar.copy(size = size.value, optionId = optionId),
                    basketBar.price,
                    null,
                    null,
                ),
            )
        }.launchIn(viewModelScope)
    }

}
