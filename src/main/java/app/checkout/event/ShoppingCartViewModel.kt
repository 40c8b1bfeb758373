package app.checkout.event

import androidx.lifecycle.viewModelScope
import app.amount.mapping.UiModelMapper
import app.basket.mapper.CheckoutModelMapper.Companion.toCreateWishListResponse
import app.basket.mapper.ShoppingCartMapper
import app.checkoutstate.CheckoutSavedState
import app.worker2.SyncScope
import app.checkout.wishlist.CreateWishListRequest
import app.checkout.wishlist.GetWishListDto
import app.checkout.wishlist.ThankYouNoteDto
import app.favorite.FavoriteManager
import app.network.model.BaseResponse
import app.session4.CustomerSessionStore
import checkout.basket.ApplyCouponRequest
import checkout.basket.BasketResponse
import checkout.basket.DeleteShoppingCartItemRequest
import checkout.basket.ShoppingCartRequest
import checkout.basket.UpdateShoppingCartItemRequest
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftBoxDataUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.basket.SuggestionListOnTheBasketUiModel
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.screen.nostock.NoStockUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ProductsPelsaBexUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response
import tracking.ProductEventMapper
import ui.loading.LoadingViewModel

/**
 * The six lists BasketFragment hands to its adapters: the cart's item groups, the campaign
 * messages, the promotion gift products, the basket's suggestion messages, the gift boxes and the
 * order summary rows.
 */
data class ShoppingCartUiState(
    val cartItems: List<ShoppingCartItemGroupUiModel> = emptyList(),
    val promotionMessages: List<Any> = emptyList(),
    val promotionGifts: List<Any> = emptyList(),
    val suggestions: List<SuggestionListOnTheBasketUiModel> = emptyList(),
    val giftBoxes: List<Any> = emptyList(),
    val orderSummary: List<OrderSummaryItemUiModel> = emptyList(),
    // The promotion gift row the delete dialog is about (none until one is picked).
    val promotionProduct: ShoppingCartItemUiModel? = null,
    // Whether the cart holds an applied coupon (the coupon field's clear button stays hidden then).
    val isCouponApplied: Boolean = false,
)

/**
 * The basket screen's view model (HiltBaseFragment index 27): loads the shopping cart from
 * [BasketService] each time the screen starts or a retry is tapped, maps it with
 * [ShoppingCartMapper] and publishes the lists that the screen's adapters show.
 */
class ShoppingCartViewModel(
    private val basketService: BasketService,
    private val shoppingCartMapper: ShoppingCartMapper,
    /** The favourites that the basket's product sliders show and toggle. */
    val favoriteManager: FavoriteManager,
    /** The source of the cart lines' options (SwitchInvoker kind 21). */
    optionRepository: CartOptionRepository,
    /** Who is signed in: checkout is for a customer, a guest signs in first. */
    private val sessionStore: CustomerSessionStore,
    /** The session's store, where the out-of-stock sheet finds the line it is opened for. */
    private val tempStore: CheckoutSavedState,
    /** The basket's item count, which the bottom bar's badge shows. */
    private val basketManager: SyncScope,
) : LoadingViewModel() {

    private val _uiState = MutableStateFlow(ShoppingCartUiState())
    val uiState: StateFlow<ShoppingCartUiState> = _uiState.asStateFlow()

    /** uiState, under the name the basket's event hub reads it by. */
    val basketStateFlow: StateFlow<ShoppingCartUiState> get() = uiState

    @JvmField
    val eventChannel = Channel<CheckoutAction>(Channel.BUFFERED)
    val effect: Flow<CheckoutAction> = eventChannel.receiveAsFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** The wish list whose basket is shown; set by a shared-list result, null for the own cart. */
    private var wishListId: String? = null

    /** The products' event info, the options' source and the coupon call, as the basket's merged handlers reach them. */
    @JvmField val useCases = BasketUseCases(ProductEventMapper(), BasketCouponService(basketService, shoppingCartMapper), optionRepository)

    /** The cart last loaded (an empty one before the first load). */
    var basket: ShoppingCartUiModel = ShoppingCartUiModel()
        private set

    /** The gift box offer of the cart last loaded (none before the first load). */
    private var giftBoxData: GiftBoxDataUiModel? = null

    /** The screen's name, as its coupon request names where the code was entered. */
    fun screenName(): String = "sepet"

    fun onAction(action: CheckoutEvent) {
        when (action) {
            CargoDtoCompanion, OnRetryClick -> loadBasket()
            is FormOneRequest -> {
                wishListId = action.id.ifEmpty { null }
                loadBasket()
            }
            is OnUpdateCartItemClick -> changeBasket {
                basketService.updateShoppingCartItem(
                    UpdateShoppingCartItemRequest(
                        shoppingCartItemId = action.shoppingCartItemId,
                        productId = action.productId,
                        quantity = action.selectedQuantity,
                        wishListId = wishListId,
                        shoppingCartType = cartType(),
                    )
                )
            }
            is OnDeleteCartItemClick -> changeBasket {
                basketService.deleteShoppingCartItem(
                    DeleteShoppingCartItemRequest(
                        shoppingCartItemId = action.shoppingCartItemId,
                        productId = action.productId,
                        wishListId = wishListId,
                        shoppingCartType = cartType(),
                    )
                )
            }
            // The sold-out lines of the no-stock dialog, deleted at the server one by one; the
            // cart that the last delete answers shows.
            DeleteNoStockItems -> {
                val soldOut = basket.stockMessageList.stockDetails.mapNotNull { it.productId }.toSet()
                val lines = basket.shoppingCartItemList.flatMap { it.items }.filter { it.productId in soldOut }
                if (lines.isNotEmpty()) changeBasket {
                    lines.map { line ->
                        basketService.deleteShoppingCartItem(
                            DeleteShoppingCartItemRequest(
                                shoppingCartItemId = line.shoppingCartItemId,
                                productId = line.productId,
                                wishListId = wishListId,
                                shoppingCartType = cartType(),
                            )
                        )
                    }.last()
                }
            }
            SubmitBasketRequest -> eventChannel.trySend(
                if (sessionStore.isLoggedIn()) NavigateToCheckout(wishListId.orEmpty(), 0L)
                else NavigateToAuthSelection(false, false, false)
            )
            is OnApplyCouponCodeClick -> changeBasket {
                basketService.applyCoupon(ApplyCouponRequest(listOf(action.couponCode), wishListId, cartType()))
            }
            // The buy-for-me button: the server's offer for the basket's wish list opens its sheet.
            SelectionInfo -> answer({ basketService.pelsaBex(ShoppingCartRequest(shoppingCartType = cartType(), wishListId = wishListId)) }) {
                eventChannel.trySend(NavigateToPelsaBex(UiModelMapper.toPelsaBex(it).pelsaBex))
            }
            // The sheet's saved wish list (address, note, products): the server makes its link.
            is CreatePelsaBexShareLink -> {
                val data = action.wishListData
                val note = data.thankYouNote?.let { ThankYouNoteDto(it.id, it.title, it.description, it.text, it.status) }
                val products = data.products.filterIsInstance<ProductsPelsaBexUiModel>()
                    .map { GetWishListDto(productId = it.productId, optionId = it.optionId, requestedProductQuantity = it.quantity) }
                answer({ basketService.createWishList(CreateWishListRequest(data.addressId, note, ArrayList(products))) }) {
                    eventChannel.trySend(NavigateToPelsaBexResult(it.toCreateWishListResponse()))
                }
            }
            // The coupon sheet applied or took off a coupon: the basket it answered with.
            is OnSuccessApplyCoupon -> show(action.uiModel)
            is OnRemoveApplyCoupon -> show(action.uiModel)
            // The gift wrap box ticked on a cart that can't be gift wrapped: the cart's warning.
            is CheckBoxOneAction -> giftBoxData?.takeIf { action.isChecked && !it.isGiftable }
                ?.let { eventChannel.trySend(ShowGiftBoxWarning(it.unavailableForGiftBoxWarning)) }
            // The no-stock dialog's notify link: the sheet opens for the cart's first out-of-stock line.
            is OnOpenNoStockClick -> action.shoppingCart.stockMessageList.stockDetails.firstOrNull()?.let { item ->
                val line = action.shoppingCart.shoppingCartItemList.flatMap { it.items }.firstOrNull { it.productId == item.productId }
                tempStore.put(
                    "KEY_NO_STOCK_MODEL",
                    NoStockUiModel(line?.title, item.size, item.height, item.optionID ?: 0L, 0L, item.productId ?: 0L, false, true),
                )
                eventChannel.trySend(NavigateToNoStock)
            }
            else -> Unit
        }
    }

    /** onAction, under the name the basket's row and header handlers call it by. */
    fun onEvent(event: CheckoutEvent) = onAction(event)

    /** Shows the lists of [basket]. */
    private fun show(basket: BasketUiModel) {
        val cart = basket.shoppingCart
        this.basket = cart
        giftBoxData = basket.giftBoxData
        basketManager.updateBasketCount(basket.shoppingCartItemCount)
        _uiState.update {
            it.copy(
                cartItems = cart.shoppingCartItemList,
                promotionMessages = cart.campaignMessagesWithHtml,
                promotionGifts = cart.promotionGiftProductModel.promotionGiftProducts ?: emptyList<Any>(),
                suggestions = cart.suggestionListOnTheBasket,
                giftBoxes = basket.giftBoxData.giftBox,
                orderSummary = cart.orderSummaryUiModel.orderSummaryList,
                isCouponApplied = cart.isCouponApplied,
            )
        }
        // Lines that ran out of stock since they were added: the dialog that lists them.
        if (cart.doesHaveStockMessage) eventChannel.trySend(ShowNoStockDialog(cart))
    }

    /** 1 for the own cart, 2 for a shared wish list's. */
    private fun cartType() = if (wishListId == null) 1 else 2

    private fun loadBasket() = changeBasket {
        basketService.getShoppingCart(ShoppingCartRequest(shoppingCartType = cartType(), wishListId = wishListId))
    }

    /** Sends one cart call and shows the cart it answers; a refusal leaves the lines as they were. */
    private fun changeBasket(call: suspend () -> Response<BasketResponse>) =
        answer(call, loading = true) { show(shoppingCartMapper.mapBasket(it)) }

    /**
     * Sends one call and hands on the body it answers; a refusal (its status other than 200), a
     * failed response or an error shows the server's message.
     */
    private fun <T : BaseResponse> answer(call: suspend () -> Response<T>, loading: Boolean = false, onBody: suspend (T) -> Unit) {
        viewModelScope.launch {
            if (loading) _isLoading.value = true
            try {
                val response = call()
                val body = response.body()
                if (!response.isSuccessful || body == null || (body.status?.code ?: 200) != 200) {
                    eventChannel.trySend(ShowErrorCouponMessage(body?.status?.message ?: response.message().orEmpty()))
                    return@launch
                }
                onBody(body)
            } catch (e: Exception) {
                eventChannel.trySend(ShowErrorCouponMessage(e.message.orEmpty()))
            } finally {
                if (loading) _isLoading.value = false
            }
        }
    }
}
