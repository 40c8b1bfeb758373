package returnexchange

import app.checkoutstate.CheckoutSavedState
import androidx.lifecycle.viewModelScope
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

@HiltViewModel
class ProductReturnExchangeViewModel @Inject constructor(
    private val tempStore: CheckoutSavedState
) : LoadingViewModel() {

    /** The temp store, under the name the properties' lazy read (ActionDispatcher kind 8) reads it by. */
    val savedState: CheckoutSavedState get() = tempStore

    /**
     * Read once on first access, so later changes in the store are not seen. It may be null when
     * nothing is stored under "product_return_exchange".
     */
    private val properties: PropertiesCargoReturnUiModel? by lazy {
        tempStore.get<PropertiesCargoReturnUiModel>("product_return_exchange")
    }
    /**
     * This is a rendezvous channel: trySend drops the event unless a collector is waiting.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel =
        Channel<ProductDetailEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val propertiesState = MutableStateFlow(ExchangeReturnUiState(properties ?: PropertiesCargoReturnUiModel()))
    /**
     * Collection starts eagerly when the view model is created. onStart emits the stored
     * properties before propertiesState's value, which starts from the same stored properties.
     */
    val uiState = propertiesState
        .onStart { emit(ExchangeReturnUiState(properties)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, propertiesState.value)

    fun handleAction(action: ProductReturnExchangeFragmentAction) {
        when(action) {
            is ProductReturnExchangeFragmentAction.OnCloseClicked -> eventChannel.trySend(
                ProductDetailEvent.Close
            )
            is ProductReturnExchangeFragmentAction.OnShippingFeesClicked -> {
                // If the cargo model is missing, the title and list are empty.
                val title = properties?.cargoUiModel?.title.orEmpty()
                val list = properties?.cargoUiModel?.items.orEmpty()
                eventChannel.trySend(ProductDetailEvent.ShowShippingFees(title, list))
            }
            is ProductReturnExchangeFragmentAction.OnExchangeAndReturnClicked -> {
                val title = properties?.descriptionText.orEmpty()
                val list = properties?.returnMessages.orEmpty()
                eventChannel.trySend(ProductDetailEvent.ShowExchangeAndReturnInfo(title, list))
            }
        }
    }
}
