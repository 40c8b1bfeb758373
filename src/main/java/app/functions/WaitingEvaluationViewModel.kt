/*
 * Drives the waiting-evaluation screen: it loads products awaiting evaluation into uiState,
 * exposes them as state, and offers fixed empty-screen texts as emptyState. Each user action
 * becomes either a state update or a one-off ProductViewEvent. Every event goes through one
 * unlimited channel read as eventFlow, so each event reaches a single collector. The first load
 * starts by itself because state is shared eagerly in viewModelScope, and later loads come from
 * ReloadAction. Favourite toggles patch the slider product list in place instead of reloading it.
 */
package app.functions

import androidx.lifecycle.c1_2
import androidx.lifecycle.viewModelScope
import app.checkout.orderlist.PreCheckoutUiMapper
import app.favorite.FavoriteManager
import app.favorite2.FavoriteRepository
import app.locale.LocalizedStrings
import app.support2.CompositeHelper
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.belrator.android.R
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
import app.checkoutstate.CheckoutSavedState
import stream.section.SectionHandler
import ui.loading.LoadingViewModel
import util.onSuccess as transformFlow

class WaitingEvaluationViewModel(
    private val tempStore: CheckoutSavedState,
    val favoriteManager: FavoriteManager,
    private val productRepository: FavoriteRepository,
    private val savedStateHandle: c1_2,
    private val resourceProvider: SectionHandler,
    @JvmField val stringResourceManager: LocalizedStrings,
    private val analyticsTracker: CompositeHelper,
    mapper: PreCheckoutUiMapper
) : LoadingViewModel() {

    /**
     * Read once, when the view model is built, from the saved checkout store.
     */
    val evaluation: CommentSummaryUiModel? = tempStore["evaluation_key"]

    /**
     * Unlimited capacity lets trySend succeed without suspending while the channel is open, and
     * events sent before the screen collects wait in the buffer.
     */
    private val eventChannel = Channel<ProductViewEvent>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    /** Sends [event] without suspending, as the quick look and similar products lambda (QuickLookContinuation) sends its events. */
    fun sendEvent(event: ProductViewEvent) {
        eventChannel.trySend(event)
    }

    /**
     * Both texts are resolved once here and this flow never gets a new value, so collectors only
     * ever see these two strings.
     */
    val emptyState = MutableStateFlow(
        WaitingEvaluationViewState(
            mapper.stringResources.getString(R.string.youNotHaveRateableProduct),
            mapper.stringResources.getString(R.string.startShopping)
        )
    ).asStateFlow()

    /**
     * The single source of state: loads and actions write here through update, and state mirrors
     * it.
     */
    @JvmField val uiState = MutableStateFlow(WaitingEvaluationUiState())

    /**
     * Eager sharing starts collecting uiState at once and never stops, so onStart runs a single
     * time and fires the first load (offset 0, 10 items, empty query) as soon as the view model
     * exists.
     */
    val state = uiState
        .onStart {
            loadEvaluations(0, 10, "")
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value)

    suspend fun loadEvaluations(
        offset: Long,
        pageSize: Long,
        query: String?
    ) {
        // A null query is sent as an empty string. The result's collection is launched in
        // viewModelScope, so it outlives the caller, and each list passed on replaces
        // evaluationList whole; nothing is appended, so a load at offset 10 would show only that
        // page.
        val filter = loadContentSuspend { productRepository.getWaitingForEvaluation(offset, pageSize, query ?: "") }
        filter.transformFlow { evaluations: List<EvaluationUiModel> ->
            uiState.update { it.copy(evaluationList = evaluations) }
        }.launchIn(viewModelScope)
    }

    /** The products similar to the options [optionIds] (an evaluation's similar products button). */
    fun getSimilarProducts(optionIds: List<*>) = productRepository.getSimilarProducts(optionIds)

    fun onAction(action: WaitingEvaluationAction) = when (action) {
        is WaitingForEvaluationClick -> {
            // Kullanıcı değerlendir butonuna tıkladı
            tempStore["evaluation"] = action.evaluation
            // The evaluation is stored before the event is sent, so it is already in the store
            // when a handler of ProductEvaluationEvent runs.
            eventChannel.trySend(ProductEvaluationEvent.INSTANCE)
            Unit
        }

        is SimilarProductClick -> {
            // The products are copied into an ArrayList because OpenSimilarProductListBottomSheet
            // takes that type.
            loadContent { getSimilarProducts(action.optionIds) }
                .transformFlow { products: List<ProductBoxUiModel> ->
                    eventChannel.trySend(OpenSimilarProductListBottomSheet(ArrayList(products)))
                }
                .launchIn(viewModelScope)
            Unit
        }

        is ProductDetailClick -> {
            eventChannel.trySend(OpenProductDetail(action.optionId, action.modelId))
        }

        is MostLikedFavoriteClick -> {
            // The favourite manager adds the product to the favourites, or removes it when it is
            // one already (its model, option, supplier and option reference).
            loadContent { favoriteManager.toggleFavorite(action.productBoxUiModel) }
                .onEach { _ ->
                    val productBox = uiState.value.sliderProductsUiModel.productList.find {
                        // The item is matched by optionId among the slider products, and if none
                        // matches, the state is left unchanged.
                        it.optionId == action.productBoxUiModel.optionId
                    }
                    if (productBox != null) {
                        // The flag is set on the copy to the opposite of the found item's flag, so
                        // an item with isFavorite false becomes true. The copy then goes into a
                        // fresh list at action.position, where position 3 replaces the fourth
                        // entry; set throws if the position is outside the list.
                        val updatedProductBox = productBox.copy().also { it.isFavorite = !productBox.isFavorite }
                        uiState.update { uiState ->
                            uiState.copy(
                                sliderProductsUiModel = uiState.sliderProductsUiModel.copy(
                                    productList = uiState.sliderProductsUiModel.productList.toMutableList()
                                        .apply { set(action.position, updatedProductBox) }
                                )
                            )
                        }
                    }
                }
                .launchIn(viewModelScope)
            Unit
        }

        is QuickLookResult -> {
            // Only a successful quick-look add raises an event. The basket model is read from the
            // store, or is an empty AddToBasketUiModel when nothing is there, and it is paired
            // with the price the quick look reports.
            if (action.isAddToCartSuccess) {
                val addToCartSuccessModel: AddToBasketUiModel =
                    tempStore["KEY_QUICK_LOOK_BASKET"] ?: AddToBasketUiModel()
                eventChannel.trySend(ShowAddToCart(
                    addToCartSuccessModel,
                    action.lastUpdatedPrice
                ))
            }
            Unit
        }

        is MostLikedProductDetailClick -> {
            eventChannel.trySend(OpenProductDetail(
                action.productBoxUiModel.optionId,
                action.productBoxUiModel.modelId
            ))
        }

        is MostLikedAddToCartClick -> {
            // onError does nothing, so a failed add shows no event; a success shows the returned
            // basket model with the product box's currentPrice.
            viewModelScope.launch {
                val productBox = action.productBoxUiModel
                val product = ProductDetailRequestModel.fromProductBox(productBox)
                productRepository.addToBasket(product).collectResponse(
                    onError = {},
                    onSuccess = {
                        eventChannel.trySend(ShowAddToCart(it, productBox.currentPrice))
                    }
                )
            }
        }

        is ReloadAction -> viewModelScope.launch {
            // Reloads the first page (offset 0, 10 items, empty query), launched here because
            // loadEvaluations suspends and onAction does not.
            loadEvaluations(0, 10, "")
        }

        ScreenAction -> eventChannel.trySend(AddressSelectionResult)

        // Clears the per-item swipe flag on every evaluation, while the state-level
        // isSwipeAnimationShown is left untouched.
        UiStateReceived -> uiState.update { state ->
            state.copy(
                evaluationList = state.evaluationList.map { item ->
                    item.copy(isSwipeAnimationShown = false)
                }
            )
        }
    }

}
