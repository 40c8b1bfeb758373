/*
 * Holds the result dialog's state, seeded once from values in a shared saved store. User actions
 * are turned into one-shot events on a channel that is exposed as a flow. Cancel is the only
 * action that may do work: when the button control is ADD_TO_BASKET, it adds the product through
 * loadContent. It sends the same close effect whether the add succeeds or fails.
 */
package explore.result

import androidx.lifecycle.viewModelScope
import basket.BasketArgs
import com.belrator.android.R
import app.decoration.ButtonControlEnum
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.onError
import extensions.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState

@HiltViewModel
class ExploreResultViewModel @Inject constructor(
    private val stringResourceManager: LocalizedStrings,
    private val productRepository: BasketArgs,
    val tempStore: CheckoutSavedState
) : LoadingViewModel() {

    /**
     * This is read once at construction. A missing key falls back to an empty
     * ProductDetailUiModel.
     */
    val productModel: ProductDetailUiModel =
        tempStore.values[PRODUCT_MODEL_KEY] as ProductDetailUiModel? ?: ProductDetailUiModel()
    /**
     * A missing key gives an empty list, which makes the found flag false and the size text "".
     */
    private val sizeFoundList = tempStore.values[SIZE_FOUND_KEY] as ArrayList<String>? ?: arrayListOf()

    val productState =
        MutableStateFlow(ExploreResultViewState(stringResourceManager = stringResourceManager)).asStateFlow()

    private val eventChannel = Channel<ExploreResultEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The image is the first picture's medium image, or null when there are no pictures. The size
     * list is joined with " / ", so ["M", "L"] gives "M / L".
     */
    private val uiState = MutableStateFlow(
        ExploreResultState(
            productModel,
            productModel.pictureList.getOrNull(0)?.mediumImage,
            sizeFoundList.isNotEmpty(),
            stringResourceManager.getString(R.string.resultFindBody),
            sizeFoundList.joinToString(" / "),
            null,
            null,
            false,
            "",
            null,
            null
        )
    )

    /**
     * Each uiState value is re-emitted as a StateFlow that starts eagerly in viewModelScope. Its
     * value stays current even with no collector, which is what Cancel reads at 201.
     */
    val uiStateFlow = uiState.transformLatest { state ->
        emit(state)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = uiState.value
    )

    fun onActionSelected(action: ExploreResultAction) {
        when (action) {
            is ProductLoadedEvent -> {
                tempStore.values[PRODUCT_MODEL_KEY] = action.productModel
                eventChannel.trySend(SizeAvailabilityEvent(action.productModel.findBodySizeResult.items.isNotEmpty()))
            }
            ExploreResultClose -> eventChannel.trySend(ExploreResultEffect)
            ExploreResultCancel -> {
                when (uiStateFlow.value.buttonControlEnum) {
                    // Success and error both send the close effect, so the dialog closes either
                    // way.
                    ButtonControlEnum.ADD_TO_BASKET -> loadContent {
                        productRepository.addToBasket(productModel)
                    }.onSuccess {
                        eventChannel.trySend(ExploreResultEffect)
                    }.onError {
                        eventChannel.trySend(ExploreResultEffect)
                    }.launchIn(viewModelScope)

                    else -> eventChannel.trySend(ExploreResultEffect)
                }
            }
        }
    }

    /**
     * This replaces only buttonControlEnum in a copy of the current state. That choice decides
     * what a later Cancel does.
     */
    fun setButtonControl(buttonControl: ButtonControlEnum) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(buttonControlEnum = buttonControl))
        }
    }

    private companion object {
        const val PRODUCT_MODEL_KEY = "productModel"
        const val SIZE_FOUND_KEY = "sizeFound"
    }
}
