/*
 * Holds the state of the no-stock result dialog. It reads the product model from the shared
 * CheckoutSavedState once and lazily, and exposes fixed texts, a similar-product state and a
 * one-off event channel. dispatch maps ContinueShopping to a Dismiss event, while
 * SeeSimilarProduct loads similar products for the stored product ID. Any loaded list is written
 * back into the store under "similarProduct".
 */
package app.nostock

import androidx.lifecycle.viewModelScope
import com.lcw.feature.screen.nostock.NoStockUiModel
import com.belrator.android.R
import app.checkoutstate.CheckoutSavedState
import app.core.ResourceHelper
import app.mapper.SimilarProductsMapper
import app.product.state.ProductRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

class NoStockResultViewModel(
    val tempStore: CheckoutSavedState,
    private val productRepository: ProductRepository,
    private val similarProductsMapper: SimilarProductsMapper,
    resourceHelper: ResourceHelper
) : LoadingViewModel() {

    /** The saved state, as the merged result-model lazy (app.home.ActionDispatcher kind 20) reads it. */
    val savedStateHandle: CheckoutSavedState get() = tempStore

    /**
     * The store is read on first use, which is the first SeeSimilarProduct tap. The value is null
     * if the key is absent, and any value of another type fails the cast.
     */
    private val noStockUiModel: NoStockUiModel? by lazy {
        tempStore.data["KEY_NO_STOCK_MODEL"] as NoStockUiModel?
    }

    /**
     * The texts are resolved once at construction and are never updated afterwards.
     */
    val viewState: StateFlow<NoStockResultViewState> = MutableStateFlow(
        resourceHelper.localizedStrings.let { strings ->
            NoStockResultViewState(
                strings.getString(R.string.receivedYourRequest),
                strings.getString(R.string.continueShopping),
                strings.getString(R.string.seeSimilarProduct)
            )
        }
    ).asStateFlow()

    private val _uiState = MutableStateFlow(NoStockResultUiState(null))

    /**
     * Because sharing is Eagerly started in viewModelScope, onEach runs for each new state even
     * with no collector, and each non-null list is saved into the store. The initial null state
     * writes nothing.
     */
    val uiState = _uiState
        .onEach { state ->
            state.similarProducts?.let { tempStore.data["similarProduct"] = it }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            _uiState.value
        )

    /**
     * With an unlimited buffer, trySend never fails for lack of capacity, and receiveAsFlow hands
     * each event to one collector only once.
     */
    private val _event = Channel<NoStockResultUiEvent>(Channel.UNLIMITED)
    val event = _event.receiveAsFlow()

    fun dispatch(event: NoStockResultEvent) {
        when (event) {
            is NoStockResultEvent.ContinueShopping -> _event.trySend(NoStockResultUiEvent.Dismiss)
            is NoStockResultEvent.SeeSimilarProduct -> {
                // If the model is missing, the product ID is null and is passed on as it is.
                val productId = noStockUiModel?.productId
                // Each tap starts a separate collection in viewModelScope, and each result
                // replaces the whole UI state.
                load { productRepository.getSimilarProducts(productId) }
                    .onEach { products ->
                        _uiState.value = NoStockResultUiState(similarProductsMapper.map(products))
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
