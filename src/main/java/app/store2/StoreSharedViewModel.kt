package app.store2

import androidx.lifecycle.ViewModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The stock state that the store stock screen and its two pages (list and map) share through the
 * activity: the stores found, the chosen size and the store tapped in the list.
 */
class StoreSharedViewModel : ViewModel() {
    private val state = MutableStateFlow(SharedStoreStockState(null, emptyList(), false, false, "", false))

    /** The screen's and the map page's name for the shared state. */
    val storeStockState: StateFlow<SharedStoreStockState> = state.asStateFlow()

    /** The status screen's collector's name for the same state. */
    val stateFlow: StateFlow<SharedStoreStockState> get() = storeStockState

    /** The list page's actions: new stores, the size, and a tapped store (which asks for the map). */
    fun send(action: StoreStockAction) {
        when (action) {
            is SetStores -> state.update { it.copy(allStores = action.stores) }
            is UpdateStores -> state.update { it.copy(allStores = action.stores) }
            is SetCurrentSize -> state.update { it.copy(selectedSize = action.size) }
            is SelectStore -> state.update { it.copy(selectedStore = action.store, shouldNavigateToMap = true) }
        }
    }

    /** The map page's actions. */
    fun handleMapAction(action: StoreMapAction) {
        when (action) {
            is StoresUpdated -> state.update { it.copy(allStores = action.stores) }
            is SizeUpdated -> state.update { it.copy(selectedSize = action.size) }
            ResetMapState -> state.update { it.copy(selectedStore = null, shouldNavigateToMap = false) }
        }
    }
}

/** Action carrying the stores the list page shows. */
data class SetStores(val stores: List<StoreStocksUiModel>) : StoreStockAction

/** What the map page tells the shared view model. */
sealed interface StoreMapAction

/** The stores the map page shows. */
data class StoresUpdated(val stores: List<StoreStocksUiModel>) : StoreMapAction

/** The size the map page shows stock for. */
data class SizeUpdated(val size: String) : StoreMapAction

/** The selection is cleared, so the map shows every store again. */
data object ResetMapState : StoreMapAction
