package pelsabex.wishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout4.CheckoutSavedState
import app.locale.LocalizedStrings
import app.coroutines.BasketUseCases
import com.lcw.navigation.ScreenDestination
import flowresult.onSuccess
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import savedstate.getRoute
import ui.loading.LoadingViewModel

class PelsaBexWishlistViewModel(
    private val router: BasketUseCases,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val tempStore: CheckoutSavedState,
    stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {

    private val wishListId: String

    private val wishList = mutableListOf<ProductDto>()

    private val mutableState: MutableStateFlow<PelsaBexWishlistViewState>

    val mutableWishListState: StateFlow<PelsaBexWishlistViewState>

    private val viewState: MutableStateFlow<PelsaBexWishlistUIState>

    val uiState: StateFlow<PelsaBexWishlistUIState>

    private val _eventFlow: Channel<UiEvent>

    val eventFlow: Flow<UiEvent>

    /**
     * The wishlist id is read once from the navigation route kept in saved state.
     */
    init {
        val extra: ScreenDestination.PelsaBexWishList =
            savedStateHandle.getRoute(ScreenDestination.PelsaBexWishList::class)
        wishListId = extra.wishListId
        mutableState = MutableStateFlow(
            PelsaBexWishlistViewState(
                stringResourceManager = stringResourceManager
            )
        )
        mutableWishListState = mutableState.asStateFlow()
        viewState =
            MutableStateFlow(PelsaBexWishlistUIState(getWishList = emptyList()))
        // SharingStarted.Eagerly starts collection at construction, so onStart requests the
        // wishlist once per view model, not per subscriber.
        uiState = viewState
            .onStart { router.getWishList(wishListId) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = viewState.value
            )
        _eventFlow = Channel()
        eventFlow = _eventFlow.receiveAsFlow()
    }

    fun onEvent(event: AddressListEvent) {
        when (event) {
            ReloadEvent -> {
                // trySend never suspends; on this default rendezvous channel the event is
                // delivered only while a collector is waiting.
                _eventFlow.trySend(ReloadUiEvent)
            }
            HideBottomNavEvent -> {
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }
            CancelEvent -> {
                val id = wishListId
                // Each CancelEvent launches a new call; tempStore.wishListId is written only when
                // proceedToBasket succeeds.
                loadContent { router.proceedToBasket(id) }
                    .onSuccess { tempStore.wishListId = id }
                    .launchIn(viewModelScope)
            }
        }
    }

}
