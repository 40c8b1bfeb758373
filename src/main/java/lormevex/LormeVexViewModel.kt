package lormevex

import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LormeVexViewModel @Inject constructor(
    val tempStore: CheckoutSavedState,
) : LoadingViewModel() {

    /**
     * The store is read lazily, on first collection rather than at construction.
     */
    private val lormeVex by lazy { tempStore.getLormeVex() }

    /**
     * The channel is unlimited, so trySend keeps an event until a collector receives it, and each
     * event goes to only one collector.
     */
    private val _events = Channel<NavigationEvent>(Channel.UNLIMITED)
    val navigationEvents = _events.receiveAsFlow()

    private val _uiState = MutableStateFlow(LormeVexUiState(PropertiesCampaignUiModel("", "", emptyList())))
    val uiState = _uiState
        .onStart {
            lormeVex?.let { _uiState.value = LormeVexUiState(it) }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            _uiState.value
        )

    /** The state and the stored campaign under the names the merged start lambda (MultiStepSuspendLambda kind 20) reads them by. */
    val mutableUiState: MutableStateFlow<LormeVexUiState> get() = _uiState
    val storedLormeVex: PropertiesCampaignUiModel? get() = lormeVex

    fun handleEvent(event: LormeVexEvent) {
        when (event) {
            is LormeVexEvent.Back -> {
                _events.trySend(NavigationEvent.Back)
            }

            is LormeVexEvent.ProductListClick -> {
                _events.trySend(NavigationEvent.OpenProductList(event.campaignId))
            }
        }
    }

}
