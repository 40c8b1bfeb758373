/*
 * Holds the city and county choices of the store stock screen and runs its two requests: the
 * counties of a chosen city, and the stock of the product in the chosen area. The state starts
 * from the screen arguments' product id and size, and uiState adds the cities once sharing begins.
 * handleAction takes the fragment's actions. A search result, or an empty list on error, goes out
 * through a rendezvous channel that the fragment reads as uiActions.
 */
package app.store2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.AppHelpers
import app.core.StoreRepository
import navigation.args as getScreenDestination
import app.productdetail3.SecurityResourcesReader
import app.locale.LocalizedStrings
import ui.loading.LoadingViewModel
import request.requestFlow
import app.util.flow.onError
import app.util.flow.onSuccess
import com.lcw.feature.product.domain.model.store.StoreCityUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class StoreStockStatusViewModel(
    private val productRepository: AppHelpers,
    private val storeRepository: StoreRepository,
    private val analyticsTracker: SecurityResourcesReader,
    stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {
    /**
     * No buffer: send suspends until the fragment is collecting, and each list reaches one
     * collector only.
     */
    private val actionsChannel = Channel<List<StoreStocksUiModel>>()
    val uiActions = actionsChannel.receiveAsFlow()

    /** The store lists the screen shows, as the stock request's handler emits them. */
    val events = MutableSharedFlow<stock.StoreListEvent>(extraBufferCapacity = 1)

    /**
     * The selected city starts as StoreCityUiModel.EMPTY, and a null size becomes an empty string.
     */
    private val _uiState: MutableStateFlow<StoreStockStatusUiState> = MutableStateFlow(
        savedStateHandle.getScreenDestination(ScreenDestination.StoreStockStatus::class).let { screen ->
            StoreStockStatusUiState(
                selectedCity = StoreCityUiModel.EMPTY,
                selectedCounties = emptyList(),
                productId = screen.productId,
                currentSize = screen.size.orEmpty(),
                cities = emptyList(),
                counties = emptyList()
            )
        }
    )

    /**
     * onStart loads the cities when sharing starts. Eagerly starts it at once in viewModelScope,
     * so the load runs once per view model rather than once per collector.
     */
    val uiState = _uiState
        .onStart {
            val cities = productRepository.getStoreCities()
            _uiState.update { currentState -> currentState.copy(cities = cities) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = _uiState.value
        )
    val localization = MutableStateFlow(StoreStockStatusViewState(stringResourceManager)).asStateFlow()

    fun handleAction(action: StoreStockAction) {
        when (action) {
            is CitySelected -> {
                // An unknown city id selects the empty city. Counties chosen for the previous city
                // are cleared in the same update.
                _uiState.update { currentState ->
                    val selectedCity = currentState.cities.find { it.cityId == action.cityId }
                        ?: StoreCityUiModel.EMPTY
                    currentState.copy(
                        selectedCity = selectedCity,
                        selectedCounties = emptyList()
                    )
                }
                // The previous city's counties list stays in the state until this request's
                // response replaces it.
                fetchStoresByCity(action.cityId)
            }

            is CountiesSelected -> {
                _uiState.update { currentState ->
                    val oldCounties = currentState.counties
                    // Only ids present in the loaded counties are kept; for example, ids [3, 9]
                    // against loaded counties 3 and 5 select county 3 alone.
                    val selectedCounties = oldCounties.filter { it.countyId in action.countyIds }

                    currentState.copy(
                        selectedCounties = selectedCounties
                    )
                }
            }

            is SearchClicked -> {
                // Uses the state as it is at the click; with no city chosen, the empty city's id
                // is sent.
                val state = uiState.value
                val cityId = state.selectedCity.cityId
                val countyIds = state.selectedCounties.map { it.countyId }
                val productId = state.productId
                fetchStoreStocks(cityId, countyIds, productId)
            }
        }
    }

    private var countiesJob: Job? = null

    private fun fetchStoresByCity(cityId: Long) {
        // A newer city cancels the previous request, so a late response for an old city cannot
        // overwrite the counties.
        countiesJob?.cancel()
        countiesJob = requestFlow {
            storeRepository.getStoresByCity(
                cityId = cityId.toString()
            )
        }
            .onSuccess { response ->
                _uiState.update { currentState ->
                    currentState.copy(
                        counties = response.counties
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchStoreStocks(cityId: Long, countyId: List<Long>, productId: Long) {
        // Searches are not cancelled, so every launched search sends a list: the stores on
        // success, or an empty list on error, which the fragment shows as the empty state.
        requestFlow {
            productRepository.getStoreStock(productId, cityId, countyId)
        }
            .onSuccess { response ->
                actionsChannel.send(response.stores)
            }
            .onError {
                actionsChannel.send(emptyList())
            }
            .launchIn(viewModelScope)
    }
}
