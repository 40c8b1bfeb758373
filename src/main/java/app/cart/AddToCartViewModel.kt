package app.cart

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.favorite.FavoriteManager
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The add-to-basket sheet's view model: the product that went into the basket and the price shown
 * last (its arguments "ADD_TO_CART_MODEL" and "LAST_PRICE"), the slider's taps as navigation
 * events, and its favourite marks, kept in the app's favourite options.
 */
class AddToCartViewModel(
    val favoriteManager: FavoriteManager,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        AddToCartUiState(
            addToBasketUiModel = savedStateHandle.get<AddToBasketUiModel>("ADD_TO_CART_MODEL") ?: AddToBasketUiModel(),
            zentaRo = ZentaRoUiModel(),
            lastUpdatePrice = savedStateHandle.get<String>("LAST_PRICE").orEmpty(),
        )
    )
    val stateFlow: StateFlow<AddToCartUiState> = mutableState.asStateFlow()

    private val events = Channel<NavigationEvent>(Channel.BUFFERED)

    /** Where a slider tap leads (a product's page). */
    val eventFlow = events.receiveAsFlow()

    private val secondaryEvents = Channel<CartClickAction>(Channel.BUFFERED)

    /** A favourite mark changed (the row to bind again) or the sheet closed. */
    val secondaryEventFlow = secondaryEvents.receiveAsFlow()

    fun handleEvent(action: CartClickAction) {
        when (action) {
            is OnProductDetailClick -> events.trySend(ProductDetail(action.modelId, action.optionId, action.title))
            is AddOrRemoveFavorite -> {
                val optionId = action.productBoxUiModel.optionId
                val favorites = favoriteManager.store.getFavoriteOptions()
                favoriteManager.store.saveFavoriteOptions(
                    if (optionId in favorites) favorites - optionId else favorites + optionId
                )
                secondaryEvents.trySend(action)
            }
            AddToCartDismissAction -> secondaryEvents.trySend(action)
            else -> Unit
        }
    }
}
