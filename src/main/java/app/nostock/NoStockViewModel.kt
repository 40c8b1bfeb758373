/*
 * Backs the no-stock sheet. It reads the product model and any similar-product list from the
 * shared CheckoutSavedState, and exposes fixed localized texts, an e-mail UI state and a
 * navigation channel. dispatch turns the close, continue and web-view events into navigation
 * events. Continue calls letMeKnow with the product ID and the e-mail; once that succeeds, it
 * records the e-mail, sets the save flag and sends AddressListEvent.
 */
package app.nostock

import androidx.lifecycle.viewModelScope
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.screen.nostock.NoStockUiModel
import com.belrator.android.R
import app.checkoutstate.CheckoutSavedState
import app.core.ResourceHelper
import app.session4.SessionPreferences
import app.stock.StockRepository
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

class NoStockViewModel(
    private val stockRepository: StockRepository,
    private val sessionPreferences: SessionPreferences,
    private val tempStore: CheckoutSavedState,
    resourceHelper: ResourceHelper
) : LoadingViewModel() {

    /**
     * An unlimited buffer means trySend never fails for capacity, and events wait until the sheet
     * collects them.
     */
    private val _event = Channel<NoStockNavigation>(Channel.UNLIMITED)
    val event = _event.receiveAsFlow()

    /** The store the sheet's model is kept in, under the name the sheet clears it by. */
    val savedStateHandle: CheckoutSavedState get() = tempStore

    /** The same events, under the name the sheet's collector reads them by. */
    val navigation get() = event

    /**
     * The store is read once, on first access; the value is null if the key is absent.
     */
    val noStockUiModel: NoStockUiModel? by lazy {
        tempStore.data["KEY_NO_STOCK_MODEL"] as NoStockUiModel?
    }

    /**
     * Unlike the lazy model, this is read eagerly at construction. If no list has been stored yet,
     * it falls back to an empty SliderProductsUiModel.
     */
    val similarProducts: SliderProductsUiModel =
        tempStore.data["similarProduct"] as SliderProductsUiModel? ?: SliderProductsUiModel()

    val viewState: StateFlow<NoStockViewState> = MutableStateFlow(
        resourceHelper.localizedStrings.let { strings ->
            NoStockViewState(
                emailHint = strings.getString(R.string.emailAddress),
                title = strings.getString(R.string.bringToStock),
                illuminationText = strings.getString(R.string.customerPrivacyPolicy),
                customerLightningText = strings.getString(R.string.letMeKnowPrivacyPolicy),
                contactUs = strings.getString(R.string.letMeKnow),
                clarificationTitle = strings.getString(R.string.clarificationText)
            )
        }
    ).asStateFlow()

    /**
     * The empty e-mail and the false save flag mean nothing is written to preferences at start.
     */
    private val _uiState = MutableStateFlow(NoStockUiState(null, "", false))

    val uiState = _uiState
        .onEach { state ->
            if (state.isSaveMail) sessionPreferences.email = state.eMail.orEmpty()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            _uiState.value
        )

    fun dispatch(event: NoStockEvent) {
        when (event) {
            is NoStockEvent.CloseEvent -> _event.trySend(ViewEventFlow)
            is OnContinueClick -> {
                val email = event.email
                // The e-mail is taken from the event as given, and the product ID is null when no
                // model is stored.
                load { stockRepository.letMeKnow(noStockUiModel?.productId, email) }
                    .onEach {
                        // copy keeps the state's noStockUiModel and changes only the e-mail and
                        // the save flag.
                        _uiState.value = _uiState.value.copy(eMail = email, isSaveMail = true)
                        // The reminder is kept: the sheet gives way to its result dialog.
                        _event.trySend(AddressListEvent)
                    }
                    .launchIn(viewModelScope)
            }
            is NoStockEvent.NavigateToWebView ->
                _event.trySend(NavigateToWebView(viewState.value.clarificationTitle))
        }
    }
}
