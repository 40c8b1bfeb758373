/*
 * Completes an order return, or fetches its info, using the navigation route's arguments. It
 * exposes the result as list state, a fixed set of localized texts and a channel of one-off
 * events. To complete a return, it builds a request from the route and from the return items kept
 * in the checkout's saved state. Otherwise it looks the return up by its cancel code. handleAction
 * maps screen actions to events, which the fragment turns into navigation, a dialog or a toast.
 */
package app.checkout.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import barcode.CompleteReturnRepository
import ui.loading.LoadingViewModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.navigation.toRoute
import events.ViewEventFlow
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState
import app.basket.mapper.OrderReturnMapper
import app.orderreturn.completereturn.CompleteReturnRequest
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnItemUiModel

@HiltViewModel
class CompleteReturnViewModel @Inject constructor(
    @JvmField val navigator: ViewEventFlow,
    private val repository: CompleteReturnRepository,
    private val stringResourceManager: LocalizedStrings,
    @JvmField val tempStore: CheckoutSavedState,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {
    private val args: ScreenDestination.CompleteReturn =
        savedStateHandle.toRoute<ScreenDestination.CompleteReturn>()

    /**
     * Lazy, so this fetch runs only on the path where args.complete is false.
     */
    private val initialState by lazy {
        repository.fetchCompleteReturnInfo(
            cancelCode = args.cancelCode,
            complete = args.complete,
        )
    }

    /**
     * This is an unlimited channel: trySend always succeeds. Actions sent with no active collector
     * are queued, not dropped.
     */
    private val _uiActions = Channel<CompleteReturnUiEvent>(Channel.UNLIMITED)
    val uiActions = _uiActions.receiveAsFlow()

    /**
     * Starts with no items. state holds this value until onStart replaces it.
     */
    private val _state = MutableStateFlow(CompleteReturnUiState(emptyList()))

    // Fills the screen once the first collector starts: a return to complete is first completed by
    // the server, for the items that the return option screen left in the checkout's saved state.
    val state: StateFlow<CompleteReturnUiState> = _state
        .onStart { _state.value = CompleteReturnUiState(if (args.complete) repository.completeReturn(completeReturnRequest()) else initialState) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _state.value)

    /**
     * Example: if the saved state has no returnItemList, or holds something that is not a list,
     * the cast gives null and the mapper receives null. returnMethodId is null whenever returnType
     * is null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun completeReturnRequest() = CompleteReturnRequest(
        orderId = args.orderId,
        returnItems = OrderReturnMapper.toReturnItems(tempStore.data["returnItemList"] as? List<ReturnItemUiModel>),
        orderNumber = args.orderNumber,
        refundPaymentMethodId = args.refundMethodId,
        returnMethodId = args.returnType?.toLong(),
        shippingCompanyId = args.cargoId,
        shippingCompanyName = args.cargoCompany,
    )

    /**
     * Built once from the string manager and never updated, so the texts stay fixed for the view
     * model's whole life.
     */
    val texts: StateFlow<CompleteReturnViewState> =
        MutableStateFlow(CompleteReturnViewState(stringResourceManager)).asStateFlow()

    /**
     * Each action sends exactly one event and changes no state. More info opens cargo tracking
     * with the localized title and the action's QR url. An address click becomes a dialog, and
     * copying yields a toast message.
     */
    fun handleAction(action: CompleteReturnUiActions) {
        when (action) {
            is OnMoreInfoClicked -> {
                _uiActions.trySend(
                    OpenCargoTrack(
                        stringResourceManager.getString(R.string.cargoTrack),
                        action.qrUrl,
                    ),
                )
            }

            is OnAddressClicked -> {
                _uiActions.trySend(
                    CheckoutArgs(
                        action.title,
                        action.loDescription,
                    ),
                )
            }

            is OnCopyReturnCodeInfoClicked -> {
                _uiActions.trySend(
                    LogUtil(
                        stringResourceManager.getString(R.string.returnCodeCopied),
                    ),
                )
            }

            is AmountInfoDto, ActionCallback -> {
                // ActionCallback is what the fragment sends on back press, so back and the amount
                // action both lead to Home.
                _uiActions.trySend(ContinueShopping)
            }
        }
    }
}
