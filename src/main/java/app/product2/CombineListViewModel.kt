/*
 * Keeps the combine list screen's state and turns user actions into loads, navigation events and
 * bottom bar changes. State lives in uiState and is exposed for reading as uiStateFlow, while
 * one-shot navigation goes through a channel read as events. loadItems marks the state as loading,
 * builds the request flow with executeOnHome and launches its handling in viewModelScope. onAction
 * calls loadItems again for each LoadMore after advancing the page.
 */
package app.product2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.checkout.userinfo.UiEventHandler
import app.flow.handleAction
import app.flow.handleState
import app.home.ActionDispatcher
import app.routing.Router
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.util.ChannelFactory
import com.lcw.navigation.ScreenDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import loading.LoadingType as LoadState
import kotlinx.coroutines.flow.FlowCollector
import result.ListEvent
import ui.loading.LoadingViewModel

@HiltViewModel
class CombineListViewModel @Inject constructor(
    val router: Router,
    val bottomNavigationStateManager: BottomNavigationStateManager,
    savedStateHandle: SavedStateHandle,
    val homeRepository: CombineListRepository,
) : LoadingViewModel() {

    /**
     * Read from the CombineList route arguments, so this view model expects to be created under
     * that destination.
     */
    private val viewKey = savedStateHandle.toRoute<ScreenDestination.CombineList>().viewKey
    val uiState =
        MutableStateFlow(
            UiState(
                isLoading = false,
                isLoadingForFirstRequest = true,
                items = emptyList(),
                viewKey = viewKey,
                page = 0,
                itemCount = 0
            )
        )

    /**
     * With SharingStarted.Lazily, the upstream and its onStart hook start once, at the first
     * subscriber, and keep running until viewModelScope ends, so the hook runs once per view
     * model.
     */
    val uiStateFlow = uiState
        .onStart(ViewModelCollector(this, null, 1) as suspend FlowCollector<UiState>.() -> Unit)
        .stateIn(viewModelScope, SharingStarted.Lazily, uiState.value)
    private val eventChannel = ChannelFactory.create<NavEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, and the trySend calls below never
     * suspend the caller.
     */
    val events: Flow<NavEvent> = eventChannel.receiveAsFlow()
    fun loadItems() {
        uiState.update {
            it.copy(isLoading = true)
        }
        val resultFlow = executeOnHome(
            LoadState.None,
            ActionDispatcher(
                this,
                29
            )
        )
        val handledFlow = resultFlow
            .handleAction(
                UiEventHandler(
                    this,
                    null,
                    15
                )
            )
        // Each call starts its own collection, which is cancelled only when viewModelScope is
        // cleared.
        handledFlow.handleState(ViewModelCollector(this, null, 0) as suspend (ListEvent?) -> Unit)
            .launchIn(viewModelScope)
    }

    /** The list's scroll listener's name for [onAction]. */
    fun onEvent(action: CombineListAction) = onAction(action)

    fun onAction(action: CombineListAction) {
        when (action) {
            CombineListAction.Back -> {
                eventChannel.trySend(NavEvent.Back)
            }

            CombineListAction.LoadMore -> {
                // The page advances before the load starts, so from page 0 the state reads page 1
                // when loadItems runs.
                uiState.update { it.copy(page = it.page + 1) }
                loadItems()
            }

            CombineListAction.NavBarHidden -> {
             bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }

            CombineListAction.NavBarVisible -> {
                bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
            }

            CombineListAction.Search -> {
                eventChannel.trySend(NavEvent.BasketArgs)
            }
        }
    }

}
