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
import app.checkoutstate.CheckoutSavedState
import app.locale.LocalizedStrings
import ui.loading.LoadingViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ProductDescriptionViewModel @Inject constructor(
    val tempStore: CheckoutSavedState,
    private val stringResourceManager: LocalizedStrings
) : LoadingViewModel() {
    /**
     * Read from tempStore once, on first access (the description the product detail leaves under
     * "PRODUCT_DESCRIPTION"). A missing entry falls back to an empty model.
     */
    private val productDescription: PropertiesProductDescUiModel by lazy {
        tempStore.get<PropertiesProductDescUiModel>("PRODUCT_DESCRIPTION")
            ?: PropertiesProductDescUiModel()
    }
    /**
     * Capacity is unlimited, so trySend always succeeds and the event waits until a collector
     * receives it.
     */
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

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
    }.stateIn(viewModelScope, SharingStarted.Lazily, _uiState.value)

    /** The state and the stored description under the names the merged start lambda (MultiStepSuspendLambda kind 26) reads them by. */
    val mutableUiState: MutableStateFlow<ProductDescriptionUiState> get() = _uiState
    val storedProductDescription: PropertiesProductDescUiModel get() = productDescription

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
