package app.productdescription

import androidx.lifecycle.viewModelScope
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import store.CheckoutSavedState
import app.locale.LocalizedStrings
import ui.loading.LoadingViewModel
import coroutines.flow.p0_2
import coroutines.flow.s0_2

@HiltViewModel
class ProductDescriptionViewModel @Inject constructor(
    private val tempStore: CheckoutSavedState,
    private val stringResourceManager: LocalizedStrings
) : LoadingViewModel() {
    /**
     * Read from tempStore once, on first access. A null link or an empty product list falls back
     * to a model with an empty productName.
     */
    private val productDescription: PropertiesProductDescUiModel by lazy {
        tempStore.currentProductDescUiModel.googleAnalyticOptions?.googleAnalyticImpressionProducts?.firstOrNull()?.productDescUiModel
            ?: PropertiesProductDescUiModel(productName = "")
    }
    /**
     * Default capacity is rendezvous, so trySend only succeeds while a collector is waiting to
     * receive. Otherwise the event is dropped.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = p0_2.s(eventChannel)

    /**
     * Placeholder state until onStart replaces it with the stored description.
     */
    private val _uiState = MutableStateFlow(ProductDescriptionUiState(PropertiesProductDescUiModel()))
    /**
     * stateIn's initial value is the placeholder captured here. The stored description appears
     * once collection starts.
     */
    val uiState = _uiState.onStart {
        _uiState.value = ProductDescriptionUiState(productDescription)
    }.stateIn(viewModelScope, s0_2.b, _uiState.value)

    /**
     * Subtypes not listed here are ignored.
     */
    fun onAction(event: CardPointInfoSerializer) {
        when (event) {
            is AmountInfoDtoSerializer -> eventChannel.trySend(AddressListEvent)
            is AmountInfoDto -> eventChannel.trySend(
                WebViewState(
                    uiState.value.productDescription.fabricGuideUrl,
                    stringResourceManager.getString(R.string.fabricGuide)
                )
            )

            is BasketArgs -> {
                val wash = uiState.value.productDescription.propertiesWashClothesUiModel.run {
                    WebViewState(
                        url, title
                    )
                }
                eventChannel.trySend(wash)
            }
        }
    }
}
