package app.checkout6

import androidx.lifecycle.viewModelScope
import app.checkout.address2.PickDeliveryMethodRequest
import app.checkout.delivery2.OfferDeliveryMethodRequest
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.locale.LocalizedStrings
import app.basket.mapper.CheckoutModelMapper
import app.checkoutstate.CheckoutSavedState
import checkout.paymentcomplete.PaymentCompleteRequest
import checkout.paymenttype.CaldeVexMethodRequest
import checkout.paymenttype.PickAndOfferedPaymentMethodsRequest
import com.belrator.android.R
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryAddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import kotlinx.coroutines.launch
import mapper.CheckoutMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

/**
 * The checkout screen's view model. The screen's components send their events to [onAction]
 * (the address and loan rows under the names [onEvent] and [dispatch]); each event updates
 * [checkoutState], and what the screen must show once (dialogs, web pages) goes out on [effect].
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    val stringResourceManager: LocalizedStrings,
    /** The checkout's calls and their mapper; without them (a test's model) nothing is loaded. */
    internal val checkoutService: CheckoutService? = null,
    checkoutMapper: CheckoutMapper? = null,
    /** Where the placed order's answer is kept for the order confirmation screen. */
    internal val tempStore: CheckoutSavedState? = null,
) : LoadingViewModel() {

    @JvmField val checkoutState = MutableStateFlow(CheckoutState())
    val viewState: StateFlow<CheckoutState> = checkoutState.asStateFlow()

    @JvmField val uiEventChannel = Channel<CheckoutEffect>(Channel.BUFFERED)
    val effect = uiEventChannel.receiveAsFlow()

    /** The texts of the loan form's warning popup. */
    val loanFormFlow = LoanForm(DeliveryTypeViewState(stringResourceManager))

    init {
        if (checkoutService != null && checkoutMapper != null) loadCheckout(checkoutService, checkoutMapper)
    }

    /**
     * Loads the checkout's steps: the delivery options offered (the first chosen), the customer's
     * addresses for it (the default shipping address chosen, else the first) and the payment
     * methods offered for both; a failed call shows its message.
     */
    private fun loadCheckout(service: CheckoutService, mapper: CheckoutMapper) = viewModelScope.launch {
        try {
            val delivery = mapper.mapShoppingCart(service.getOfferAvailableDeliveryMethod(OfferDeliveryMethodRequest()).body())
            val option = delivery.deliveryOptions.firstOrNull() ?: return@launch showError(null)
            val addresses = mapper.mapCustomerAddresses(
                service.pickDeliveryMethod(PickDeliveryMethodRequest(deliveryMethodId = option.deliveryMethodId)).body()
            ).customerAddresses
            val address = addresses.firstOrNull { it.isDefaultShippingAddress } ?: addresses.firstOrNull() ?: AddressUiModel()
            val payment = mapper.mapPaymentMethods(
                service.offerAvailablePaymentMethods(
                    CaldeVexMethodRequest(
                        billingAddressId = address.customerAddressId,
                        shippingAddressId = address.customerAddressId,
                        deliveryMethodId = option.deliveryMethodId,
                    )
                ).body()
            )
            val strings = stringResourceManager
            checkoutState.update {
                it.copy(
                    deliveryMethodId = option.deliveryMethodId,
                    deliveryMethodTitle = option.deliveryMethodTitle,
                    shippingAddressId = address.customerAddressId,
                    invoiceAddressId = address.customerAddressId,
                    paymentMethodList = payment.paymentMethodList,
                    paymentMethodHelpMessage = payment.paymentMethodHelpMessage,
                    checkoutList = listOf(
                        CheckoutUiModel(
                            CheckoutComponentType.CHECKOUT_DELIVERY_TYPE,
                            deliveryTypeUiModel = DeliveryTypeUiModel(
                                titleCount = 1,
                                deliveryTypeTitle = strings.getString(R.string.deliveryMethod),
                                deliveryOptionUiModel = option,
                            ),
                        ),
                        CheckoutUiModel(
                            CheckoutComponentType.CHECKOUT_DELIVERY_ADDRESS,
                            deliveryAddressUiModel = DeliveryAddressUiModel(
                                shippingAddress = address,
                                invoiceAddress = address,
                                title = strings.getString(R.string.deliveryAddress),
                                addNewAddressButtonText = strings.getString(R.string.addNewAddress),
                                deliveryMethodId = option.deliveryMethodId,
                                titleCount = 2,
                            ),
                        ),
                        CheckoutUiModel(
                            CheckoutComponentType.CHECKOUT_PAYMENT_TYPE,
                            paymentTypeUiModel = PaymentTypeUiModel(
                                3, strings.getString(R.string.paymentType), payment.paymentMethodList, "", emptyList(), emptyList(),
                                payment.paymentMethodHelpMessage, false, false, "", "", "", false, PaymentMethodUiModel(), emptyList(),
                            ),
                        ),
                    ),
                )
            }
        } catch (e: Exception) {
            showError(e.message)
        }
    }

    /** The MasterPass token of the current payment attempt, if one was validated. */
    var token: String? = null
        private set

    fun onEvent(event: UiEvent) = onAction(event)

    fun dispatch(event: UiEvent) = onAction(event)

    fun onAction(event: UiEvent) {
        when (event) {
            CheckoutUiAction.CleanToken -> token = null
            is OnMpValidationSuccess -> token = event.token
            is CheckoutUiAction.CompleteOrder -> if (!checkoutState.value.isConfirmAgreement) {
                val texts = loanFormFlow.modelId.value as DeliveryTypeViewState
                uiEventChannel.trySend(ShowErrorDialog(texts.orderSummaryText, null, texts.okeyText))
            } else if (!payBySdk()) completeOrder()
            is CompleteObreMex -> completeObreMex(event.obremexResponse)
            is OnAgreementClick -> checkoutState.update { it.copy(isConfirmAgreement = event.isActive) }
            is OnGiftCardCheckbox -> checkoutState.update { it.copy(isGiftCardChecked = event.isGiftCardChecked) }
            is OnUpdatePaymentTypeObject -> {
                checkoutState.update { it.copy(paymentTypeObject = event.paymentTypeObject) }
                pickPaymentMethod(event.paymentTypeObject.paymentMethodCollectorId)
            }
            is PaymentType2 -> checkoutState.update {
                it.copy(
                    paymentMethodTitle = event.paymentMethodTitle,
                    paymentType = event.type,
                    paymentInfoHelpLink = event.paymentInfoHelpLink,
                )
            }
            is OnDeliveryInfo -> checkoutState.update {
                it.copy(deliveryMethodTitle = event.deliveryName, deliveryType = event.deliveryType)
            }
            is OnDeliveryType -> checkoutState.update {
                it.copy(
                    deliveryMethodId = event.deliveryOptionUiModel.deliveryMethodId,
                    deliveryMethodTitle = event.deliveryOptionUiModel.deliveryMethodTitle,
                    showDeliveryInformation = event.deliveryOptionUiModel.showDeliveryInformation,
                )
            }
            is UpdateMasterPassUIModel -> checkoutState.update {
                it.copy(masterPassCreditCardUIModel = event.masterPassCreditCardUIModel)
            }
            is OnCreditCardInstallmentClick -> checkoutState.update { it.copy(payuCardInfo = event.cardInfo) }
            is OnLoanValidTcNo -> checkoutState.update { it.copy(tcNoForLoanBank = event.tcNo) }
            is OnLoanPhoneNumberChanged -> checkoutState.update { it.copy(phoneNumberForLoanBank = event.phoneNumber) }
            is OnBirthDateClick -> uiEventChannel.trySend(ShowDatePicker(event.item))
            is OnBirthDateSelected -> checkoutState.update { it.copy(birthDateForLoanBank = event.date) }
            is OnShowBirthDateError -> showError(event.item.birthDayError)
            is UpdateAddress -> checkoutState.update {
                if (event.type == AddressType.InvoiceAddress) it.copy(invoiceAddressId = event.address.id)
                else it.copy(shippingAddressId = event.address.id)
            }
            is OnAgreementInfoClick -> uiEventChannel.trySend(NavigateToWebView(event.data))
            is OrderSummaryInfoClick -> uiEventChannel.trySend(NavigateToWebView(event.url))
            else -> Unit
        }
    }

    /** Tells the server the payment method chosen; a refusal shows its message. */
    private fun pickPaymentMethod(id: Long) = checkoutService?.let { service ->
        viewModelScope.launch {
            try {
                val status = service.pickAndOfferedPaymentMethods(PickAndOfferedPaymentMethodsRequest(paymentMethodCollectorId = id)).body()?.status
                if (status?.getCode() != 200) showError(status?.getMessage())
            } catch (e: Exception) {
                showError(e.message)
            }
        }
    }

    /**
     * Places the order with a method of no payment SDK (cash on delivery, wire transfer) for the
     * checkout's addresses: the server's answer is kept under "PAYMENT_COMPLETE", where the order
     * confirmation screen reads it, and that screen opens; a refusal shows the server's message.
     */
    private fun completeOrder() = checkoutService?.let { service ->
        viewModelScope.launch {
            try {
                val state = checkoutState.value
                val answer = service.paymentComplete(
                    PaymentCompleteRequest(shippingAddressId = state.shippingAddressId, billingAddressId = state.invoiceAddressId)
                ).body()
                if (answer?.status?.getCode() != 200) return@launch showError(answer?.status?.getMessage())
                tempStore?.set("PAYMENT_COMPLETE", with(CheckoutModelMapper()) { answer.toPaymentComplete() })
                uiEventChannel.trySend(ShowOrderConfirmationEvent)
            } catch (e: Exception) {
                showError(e.message)
            }
        }
    }

    /** Shows [message] in the screen's warning popup. */
    fun showError(message: String?) {
        val texts = loanFormFlow.modelId.value as DeliveryTypeViewState
        uiEventChannel.trySend(ShowErrorDialog(texts.orderSummaryText, message, texts.okeyText))
    }

    fun setInstallmentEnabled(enabled: Boolean) = checkoutState.update { it.copy(isInstallmentEnabled = enabled) }

    fun updateInstallmentWarning(warning: String?) = checkoutState.update { it.copy(installmentWarning = warning) }

    /** Keeps the personal number row's "continue without" box as ticked, so the row redraws so. */
    fun onPersonalNumberChecked(isChecked: Boolean) = checkoutState.update { state ->
        state.copy(checkoutList = state.checkoutList.map {
            if (it.checkoutComponentType != CheckoutComponentType.CHECKOUT_PERSONAL_NUMBER) it
            else it.copy(personalNumberUiModel = it.personalNumberUiModel.copy(isChecked = isChecked))
        })
    }

    /** The loan form's current texts, as the screen's popup reads them. */
    class LoanForm(initial: Any) {
        val modelId = MutableStateFlow(initial)
    }
}
