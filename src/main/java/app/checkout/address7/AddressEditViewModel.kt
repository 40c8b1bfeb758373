/*
 * Keeps the state of the order-address edit screen: addresses from the checkout saved state, the
 * selected tab, localized header texts and a queue of one-off effects. handleAction either updates
 * the ui state or queues an effect.
 */
package app.checkout.address7

import androidx.lifecycle.SavedStateHandle
import ui.loading.LoadingViewModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState

class AddressEditViewModel(
    stringResourceManager: LocalizedStrings,
    private val tempStore: CheckoutSavedState,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Navigation arguments are parsed on first use only, and cartId, recaptchaToken and limitDate
     * read them lazily through this.
     */
    private val args by lazy { OrderDetailEditAddressFragmentArgs.fromSavedStateHandle(savedStateHandle) }

    val cartId: Long by lazy { args.cartId }

    val recaptchaToken: String by lazy { args.recaptchaToken }

    val limitDate: String by lazy { args.limitDate }

    /**
     * A missing stored address falls back to an empty AddressUiModel. isSameAddress compares the
     * stored ids, so when both keys are absent, null equals null and the flag starts true.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            shippingAddress = tempStore.get("SHIPPING_ADDRESS_KEY")
                ?: AddressUiModel(),
            billingAddress = tempStore.get("BILLING_ADDRESS_KEY")
                ?: AddressUiModel(),
            selectedTabIndex = 0,
            isSameAddress =
                tempStore.get<AddressUiModel>("SHIPPING_ADDRESS_KEY")?.id ==
                    tempStore.get<AddressUiModel>("BILLING_ADDRESS_KEY")?.id
        )
    )
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    private val _headerStateFlow = MutableStateFlow(
        ViewState(
            headerTitle = stringResourceManager.getString(R.string.editOrderAddress),
            deliveryAddress = stringResourceManager.getString(R.string.deliveryAddress),
            billingAddress = stringResourceManager.getString(R.string.billingAddress)
        )
    )
    val headerStateFlow: StateFlow<ViewState> = _headerStateFlow.asStateFlow()

    /**
     * Unlimited channel. trySend keeps an effect until a collector receives it. Each effect
     * reaches one collector only.
     */
    private val _eventFlow = Channel<AddressEffect>(Channel.UNLIMITED)
    val eventFlow = _eventFlow.receiveAsFlow()

    fun handleAction(action: AddressEvent) {
        when (action) {
            is TabSelected -> {
                // update retries the copy if the state changed concurrently, so only
                // selectedTabIndex changes and the addresses stay as they are.
                _uiState.update {
                    it.copy(
                        selectedTabIndex = action.index
                    )
                }
            }
            // AddressEditBack maps to AddressListEvent and OnShowError to a ShowError with the
            // same message; neither changes the ui state.
            AddressEditBack -> _eventFlow.trySend(AddressListEvent)
            is OnShowError -> _eventFlow.trySend(ShowError(action.message))
        }
    }
}
