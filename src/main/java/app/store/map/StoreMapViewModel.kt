/*
 * Holds the store map screen's state and turns screen events into state updates and one-time
 * effects. onEvent is the single entry point: it copies MapState through uiStateFlow.update,
 * queues effects on an unlimited channel that the fragment collects, and starts store requests
 * whose successful results replace nearStores. A granted location permission leads to a location
 * request whose result feeds fetchNearStores, while a denied one queues the dialog effect.
 */
package app.store.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.location.LocationProvider
import app.remote.AddressRepository
import app.remote.ProductFetcher
import api.ApiFailure
import ui.loading.LoadingViewModel
import app.locale.LocalizedStrings
import util.onSuccess
import purchase.PurchaseItemUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreMapViewModel(
    private val storeUseCase: AddressRepository,
    private val locationUseCase: ProductFetcher,
    private val locationProvider: LocationProvider,
    stringResourceManager: LocalizedStrings,
    private val savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Starts on tab 0, the list, with nothing loaded or selected.
     */
    private val uiStateFlow =
        MutableStateFlow(
            MapState(
                selectedTabIndex = 0,
                nearStores = emptyList(),
                selectedStore = null,
                selectedMarker = null,
                infoWindowStore = null
            )
        )

    /**
     * Read-only view of the state, so only this class changes it.
     */
    val uiState: StateFlow<MapState> = uiStateFlow.asStateFlow()

    /**
     * Built once from the hideAppBar route argument and never updated: a missing key counts as
     * true, giving fromHelp false; only an explicit false gives fromHelp true.
     */
    val appBarStateFlow: StateFlow<MapViewState> = MutableStateFlow(
        MapViewState(
            stringResourceManager = stringResourceManager,
            fromHelp = !(savedStateHandle["hideAppBar"] ?: true)
        )
    ).asStateFlow()

    /**
     * An unlimited channel: trySend always succeeds, and the effect waits until a collector
     * receives it.
     */
    private val effectChannel = Channel<MapEffect>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to a single collector once; effects sent before anyone
     * collects wait in the channel.
     */
    val effects: Flow<MapEffect> = effectChannel.receiveAsFlow()


    fun onEvent(action: StoreEvent) {
        when (action) {
            ManualAddressClicked -> effectChannel.trySend(NavigateToManualAddress)

            // Clears the stores and the selected store but keeps selectedMarker and the tab.
            ClickAction ->
                uiStateFlow.update {
                    it.copy(
                        nearStores = emptyList(),
                        selectedStore = null
                    )
                }
            CategoryClickAction -> uiStateFlow.update { it.copy(selectedStore = null, selectedMarker = null) }

            is TabClicked -> {
                uiStateFlow.update {
                    it.copy(selectedTabIndex = action.index)
                }
            }
            is OnItemSelected -> {
                uiStateFlow.update {
                    it.copy(selectedStore = action.item, selectedMarker = action.marker)
                }
            }

            is OnMapItemClicked -> {
                // The state update runs even when no store has this id, leaving selectedStore
                // null; only then does the return skip the camera effect.
                val store = uiStateFlow.value.nearStores.find { it.storeId == action.storeId }
                uiStateFlow.update { it.copy(selectedMarker = action.marker, selectedStore = store) }
                effectChannel.trySend(AnimateCamera(store ?: return))
            }

            is InfoWindowClicked -> {
                // As with marker clicks, infoWindowStore is set to null when no store matches, and
                // no info effect is sent.
                val store = uiStateFlow.value.nearStores.find { it.storeId == action.storeId }
                uiStateFlow.update { it.copy(infoWindowStore = store) }
                effectChannel.trySend(ShowStoreInfo(store ?: return))
            }

            is FetchStores -> {
                // Each FetchStores starts a new collection in viewModelScope without cancelling
                // earlier ones, so whichever request succeeds last sets nearStores.
                val storesFlow = request { storeUseCase.getNearStores(action.cityId, action.countyId) }
                storesFlow
                    .onSuccess<List<PurchaseItemUiModel>> { stores -> uiStateFlow.update { it.copy(nearStores = stores) } }
                    .launchIn(viewModelScope)
            }

            is LocationPermissionUpdate -> {
                // A denial queues the dialog effect and requests no location.
                if (!action.isGranted) {
                    viewModelScope.launch { effectChannel.send(ShowRequestLocationDialog) }
                    return
                }
                runCatching {
                    // Sets ApiFailure(true) before the location request and ApiFailure(false) once
                    // its callback arrives.
                    updateResult(ApiFailure(true))
                    effectChannel.trySend(RequestLocationPermission)
                    locationProvider.requestLocation { location ->
                        updateResult(ApiFailure(false))
                        // A null location leaves nearStores unchanged.
                        location?.let { fetchNearStores(it.latitude, it.longitude) }
                    }
                }.onFailure {
                    // If the block throws, the result goes back to ApiFailure(false), though
                    // RequestLocationPermission may already be queued.
                    updateResult(ApiFailure(false))
                }
            }
        }
    }

    /** Lists the stores near the user's place; the route's isVisible and isMpStore flags, when given, filter them. */
    private fun fetchNearStores(latitude: Double, longitude: Double) {
        // Absent isVisible or isMpStore keys are read from the saved state as null.
        request { storeUseCase.getNearStores(latitude, longitude, savedStateHandle["isVisible"], savedStateHandle["isMpStore"]) }
            .onSuccess<List<PurchaseItemUiModel>> { stores -> uiStateFlow.update { it.copy(nearStores = stores) } }
            .launchIn(viewModelScope)
    }
}
