/*
 * Backs the wish list screen. It reads the list ID from the navigation route, loads that list's
 * items as soon as the ViewModel is built, and moves the list into the basket when the screen asks
 * for it. Items reach the screen through uiState, the localized texts through
 * mutableWishListState, and one-off navigation and reload requests through a channel exposed as
 * eventFlow. Screen actions enter through onAction, which maps each one to a navigation event or
 * to an internal event that onEvent handles.
 */
package pelsabex.wishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import app.checkout.wishlist.GetWishListResponse
import app.checkout.wishlist2.WishListItemUiModel
import app.basket.mapper.CheckoutModelMapper.Companion.toWishListDetail
import app.locale.LocalizedStrings
import app.coroutines.BasketUseCases
import com.lcw.navigation.ScreenDestination
import util.onSuccess
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import androidx.navigation.toRoute
import result.UiEffect
import ui.loading.LoadingViewModel

class PelsaBexWishlistViewModel(
    private val router: BasketUseCases,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val tempStore: CheckoutSavedState,
    stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {

    private val wishListId: String

    private val wishList = mutableListOf<WishListItemUiModel>()

    private val mutableState: MutableStateFlow<PelsaBexWishlistViewState>

    val mutableWishListState: StateFlow<PelsaBexWishlistViewState>

    private val viewState: MutableStateFlow<PelsaBexWishlistUIState>

    val uiState: StateFlow<PelsaBexWishlistUIState>

    private val _eventFlow: Channel<UiEvent>

    val eventFlow: Flow<UiEvent>

    init {
        // Reads the typed PelsaBexWishList destination from the saved state arguments, so
        // wishListId stays fixed for the ViewModel's lifetime.
        val extra: ScreenDestination.PelsaBexWishList =
            savedStateHandle.toRoute(ScreenDestination.PelsaBexWishList::class)
        wishListId = extra.wishListId
        mutableState = MutableStateFlow(
            PelsaBexWishlistViewState(
                stringResourceManager = stringResourceManager
            )
        )
        mutableWishListState = mutableState.asStateFlow()
        viewState =
            MutableStateFlow(PelsaBexWishlistUIState(getWishList = emptyList()))
        // With SharingStarted.Eagerly, stateIn starts collecting at construction, so onStart runs
        // loadWishList once then rather than when the screen first collects; the first value is
        // the empty list.
        uiState = viewState
            .onStart { loadWishList() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = viewState.value
            )
        // A default Channel has no buffer, so trySend delivers an event only when a collector is
        // already waiting; otherwise the event is dropped.
        _eventFlow = Channel()
        eventFlow = _eventFlow.receiveAsFlow()
    }

    /** The screen's effects (a failed load's errors), under the name the screen reads them by. */
    val uiEffect: Flow<UiEffect> get() = alerts

    /** The screen's one-off events, under the name the screen reads them by. */
    val uiEvent: Flow<UiEvent> get() = eventFlow

    /**
     * The screen's actions: starting hides the bottom bar, continue-shopping goes home, and
     * go-to-cart moves the list into the basket (as the cancel event does) and opens the basket.
     */
    fun onAction(action: WishListAction) {
        when (action) {
            ScreenStarted -> onEvent(HideBottomNavEvent)
            ComponentAction.ContinueToHomePageClicked -> _eventFlow.trySend(NavigateToHome)
            ComponentAction.GoToShoppingCartClicked -> onEvent(CancelEvent)
        }
    }

    /** Loads the wish list's products (the service's first page) into the screen's state. */
    private fun loadWishList() {
        // The suspending getWishList call is wrapped in a cold flow for loadContent; on success
        // the response is mapped to its item list, which replaces the whole state.
        loadContent { flow { emit(router.getWishList(wishListId)) } }
            .onSuccess<GetWishListResponse> { response -> viewState.value = PelsaBexWishlistUIState(response.toWishListDetail().wishList) }
            .launchIn(viewModelScope)
    }

    /**
     * Handles the screen's internal events; ReloadEvent only forwards a reload request for the
     * screen to act on.
     */
    fun onEvent(event: AddressListEvent) {
        when (event) {
            ReloadEvent -> {
                _eventFlow.trySend(ReloadUiEvent)
            }
            HideBottomNavEvent -> {
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }
            CancelEvent -> {
                val id = wishListId
                // The basket move runs through loadContent like the list load, and the steps below
                // run only if it succeeds.
                loadContent { router.proceedToBasket(id) }
                    .onSuccess<Any?> {
                        // The ID is saved under the wishListId key before NavigateToBasket is
                        // sent, so it is already stored when the screen handles that event.
                        tempStore.put("wishListId", id)
                        _eventFlow.trySend(NavigateToBasket)
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

}
