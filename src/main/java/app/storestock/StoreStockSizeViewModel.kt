/*
 * Keeps the chosen size and length for the store stock screen and turns the fragment's actions
 * into state changes or one-shot events. The starting state is read from tempStore under
 * "productModel", and it also decides whether the product counts as sold in the own store. The
 * screen texts are fixed from that first state. Size and length taps only update uiState, while
 * back, submit, continue and explore-body actions send events on the channel that the fragment
 * collects and turns into navigation.
 */
package app.storestock

import androidx.lifecycle.viewModelScope
import app.config2.ConfigRepository
import app.language.LanguageStrings
import app.locale.LocalizedStrings
import ui.loading.LoadingViewModel
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.checkoutstate.CheckoutSavedState

@HiltViewModel
class StoreStockSizeViewModel @Inject constructor(
    val tempStore: CheckoutSavedState,
    private val stringResourceManager: LocalizedStrings,
    private val configManager: ConfigRepository,
    stringsSource: LanguageStrings
) : LoadingViewModel() {

    /**
     * This is an unlimited channel. trySend always succeeds, so its result is ignored here.
     */
    private val actions = Channel<StoreStockSizeEvent>(Channel.UNLIMITED)
    /**
     * Seeded once from tempStore. With a stored product, isOwnStore is true only when its supplier
     * id equals 1L, so supplier 1 gives true and supplier 7 gives false. Without a stored product,
     * the default state is used.
     */
    private val uiState = MutableStateFlow(
        tempStore.get<ProductDetailUiModel>("productModel")?.let {
            StoreStockSizeState(
                isOwnStore = it.supplier.id == 1L, data = it
            )
        } ?: StoreStockSizeState())
    /**
     * Exposed read-only view of uiState, started eagerly with uiState's current value, so it
     * already has a value before the fragment collects.
     */
    val state: StateFlow<StoreStockSizeState> = uiState.stateIn(
        viewModelScope, SharingStarted.Companion.Eagerly, uiState.value
    )
    /**
     * receiveAsFlow hands each event to a single collector once, so a recreated view does not
     * replay events that were already handled.
     */
    val events: Flow<StoreStockSizeEvent> = actions.receiveAsFlow()

    /**
     * Built once from the initial state and never updated, so later state changes leave the texts
     * unchanged. An own-store product shows selectSize and storeStockDesc, and any other product
     * shows continueShopping and productUnavailableOnStores.
     */
    val textsState: StateFlow<StoreStockSizeViewState> = with(uiState.value) {
        MutableStateFlow(StoreStockSizeViewState(stringsSource.stringResourceManager.getString(R.string.storeStockStatus),
            stringsSource.stringResourceManager.getString(if (isOwnStore) R.string.selectSize else R.string.continueShopping),
            stringsSource.stringResourceManager.getString(
                if (isOwnStore) R.string.storeStockDesc else R.string.productUnavailableOnStores
            ),
            stringsSource.stringResourceManager.getString(R.string.whichSizeStoreStock))).asStateFlow()
    }

    fun onAction(action: StoreStockAction) {
        when (action) {
            is SizeClick -> {
                // A new size resets the length to position -1 and a fresh HeightUiModel, so a
                // length picked under the previous size is not carried into submit.
                uiState.update {

                    it.copy(
                        selectedSizePosition = action.position, selectedSize = action.size,
                        selectedHeightPosition = -1,
                        selectedHeight = HeightUiModel(), buttonControl = action.buttonControl
                    )
                }
            }

            is HeightClick -> {
                // A length keeps the chosen size and replaces only the length fields and the
                // button control.
                uiState.update {
                    it.copy(
                        selectedHeightPosition = action.position,
                        selectedHeight = action.height,
                        buttonControl = action.buttonControl
                    )
                }
            }

            is BackAction -> {
                // Back sends the same event as a finished selection, and the fragment handles it
                // by navigating up.
                actions.trySend(OutfitSkuSelectedEvent)
            }

            // Only an own-store product goes on to stock status. For any other product, submit
            // just closes the screen.
            SubmitAction -> {
                val value = state.value
                val isOwnStore = value.isOwnStore
                val selectedSize = value.selectedSize
                val selectedHeight = value.selectedHeight
                if (isOwnStore) {
                    // a height counts as chosen as soon as any of its ids is set
                    val isHeightSelected = selectedHeight.productVariantId != -1L ||
                        selectedHeight.productId != -1L || selectedHeight.id != -1L

                    // With a length chosen, the sku is that length's productVariantId; otherwise
                    // the size's urunId is used.
                    val productSkuId = if (isHeightSelected) {
                        selectedHeight.productVariantId
                    } else {
                        selectedSize.urunId
                    }

                    // For example, size value 38 with length value 32 gives "38 - 32", and with no
                    // length the name is just "38".
                    val sizeName = if (isHeightSelected) {
                        "${selectedSize.value} - ${selectedHeight.value}"
                    } else {
                        selectedSize.value
                    }


                    actions.trySend(
                        NavigateStockStatus(
                            productId = productSkuId, size = sizeName
                        )
                    )
                } else {
                    actions.trySend(OutfitSkuSelectedEvent)
                }
            }

            is ContinueAction -> {
                // processCheckoutConfig runs first, and CheckoutArgs is sent only after it
                // returns. If it throws, the coroutine ends and no event is sent.
                viewModelScope.launch {
                    configManager.processCheckoutConfig()
                    actions.send(CheckoutArgs)
                }
            }

            is ExploreBodyClick -> {
                // The product is stored under the same "productModel" key that the initial state
                // is read from. CheckoutArgs then makes the fragment send the current state's data
                // to the product page.
                tempStore.put("productModel", action.productDetail)
                actions.trySend(CheckoutArgs)
            }
        }
    }
}
