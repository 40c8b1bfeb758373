package app.checkout6

import androidx.lifecycle.viewModelScope
import app.checkout.address2.PickDeliveryMethodRequest
import app.checkout.delivery2.OfferDeliveryMethodRequest
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.locale.LocalizedStrings
import app.basket.mapper.CheckoutModelMapper
import app.checkoutstate.CheckoutSavedState
import app.payment.CardUIModel
import app.viewmodel.ServiceContainer
import checkout.paymentcomplete.PaymentCompleteRequest
import checkout.paymentcomplete.PaymentCompleteResponse
import retrofit2.Response
import checkout.paymenttype.CaldeVexMethodRequest
import checkout.paymenttype.PickAndOfferedPaymentMethodsRequest
import com.belrator.android.R
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryAddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import kotlinx.coroutines.launch
import mapper.CheckoutMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import deliverytype.DeliveryType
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
    private val checkoutMapper: CheckoutMapper? = null,
    /** Where the placed order's answer is kept for the order confirmation screen. */
    internal val tempStore: CheckoutSavedState? = null,
    /** The customer's saved MasterPass cards, and the payment with one of them. */
    internal val cardRepository: ServiceContainer? = null,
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
            addresses = loadAddresses(service, mapper, option.deliveryMethodId)
            val address = addresses.firstOrNull { it.isDefaultShippingAddress } ?: addresses.firstOrNull() ?: AddressUiModel()
            val payment = offerPaymentMethods(service, mapper, address.customerAddressId, address.customerAddressId, option.deliveryMethodId)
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
                                deliveryOptionList = delivery.deliveryOptions,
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
                                addOrChangeText = strings.getString(R.string.changeSelection),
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

    /** The customer's addresses for the chosen delivery option, as the address sheet lists them. */
    private var addresses: List<AddressUiModel> = emptyList()

    private suspend fun loadAddresses(service: CheckoutService, mapper: CheckoutMapper, deliveryMethodId: Long) =
        mapper.mapCustomerAddresses(service.pickDeliveryMethod(PickDeliveryMethodRequest(deliveryMethodId = deliveryMethodId)).body()).customerAddresses

    private suspend fun offerPaymentMethods(service: CheckoutService, mapper: CheckoutMapper, shippingAddressId: Long, billingAddressId: Long, deliveryMethodId: Long) =
        mapper.mapPaymentMethods(
            service.offerAvailablePaymentMethods(
                CaldeVexMethodRequest(billingAddressId = billingAddressId, shippingAddressId = shippingAddressId, deliveryMethodId = deliveryMethodId)
            ).body()
        )

    /**
     * The address chosen on the address sheet (or saved there): the addresses are loaded again, the
     * address row shows the chosen one and the payment methods are offered again for it.
     */
    fun selectShippingAddress(addressId: Long) {
        val service = checkoutService ?: return checkoutState.update { it.copy(shippingAddressId = addressId) }
        val mapper = checkoutMapper ?: return checkoutState.update { it.copy(shippingAddressId = addressId) }
        viewModelScope.launch {
            try {
                val state = checkoutState.value
                addresses = loadAddresses(service, mapper, state.deliveryMethodId)
                val address = addresses.firstOrNull { it.customerAddressId == addressId } ?: return@launch
                // With the row's "same invoice address" box ticked, the invoice goes to the chosen address too.
                val sameInvoice = state.checkoutList.any { it.checkoutComponentType == CheckoutComponentType.CHECKOUT_DELIVERY_ADDRESS && it.deliveryAddressUiModel.isSameInvoiceAddressChecked }
                val invoiceId = if (sameInvoice) addressId else state.invoiceAddressId
                val payment = offerPaymentMethods(service, mapper, addressId, invoiceId, state.deliveryMethodId)
                checkoutState.update { current ->
                    current.copy(
                        shippingAddressId = addressId,
                        invoiceAddressId = invoiceId,
                        paymentMethodList = payment.paymentMethodList,
                        checkoutList = current.checkoutList.map {
                            if (it.checkoutComponentType != CheckoutComponentType.CHECKOUT_DELIVERY_ADDRESS) it
                            else it.copy(deliveryAddressUiModel = it.deliveryAddressUiModel.copy(shippingAddress = address))
                        },
                    )
                }
            } catch (e: Exception) {
                showError(e.message)
            }
        }
    }

    /**
     * The delivery option chosen in the delivery row: the customer's addresses of its kind are
     * loaded (the default shipping address chosen, else the first, else none, and the address row
     * offers to add one), the rows show the choice and the payment methods are offered again for it.
     * The invoice address stays.
     */
    private fun selectDeliveryOption(option: DeliveryOptionUiModel) {
        checkoutState.update {
            it.copy(deliveryMethodId = option.deliveryMethodId, deliveryMethodTitle = option.deliveryMethodTitle, showDeliveryInformation = option.showDeliveryInformation)
        }
        val service = checkoutService ?: return
        val mapper = checkoutMapper ?: return
        viewModelScope.launch {
            try {
                addresses = loadAddresses(service, mapper, option.deliveryMethodId)
                val address = addresses.firstOrNull { it.isDefaultShippingAddress } ?: addresses.firstOrNull() ?: AddressUiModel()
                val invoiceId = checkoutState.value.invoiceAddressId
                val payment = offerPaymentMethods(service, mapper, address.customerAddressId, invoiceId, option.deliveryMethodId)
                checkoutState.update { current ->
                    current.copy(
                        shippingAddressId = address.customerAddressId,
                        paymentMethodList = payment.paymentMethodList,
                        checkoutList = current.checkoutList.map {
                            when (it.checkoutComponentType) {
                                CheckoutComponentType.CHECKOUT_DELIVERY_TYPE -> it.copy(deliveryTypeUiModel = it.deliveryTypeUiModel.copy(deliveryOptionUiModel = option))
                                CheckoutComponentType.CHECKOUT_DELIVERY_ADDRESS -> it.copy(
                                    deliveryAddressUiModel = it.deliveryAddressUiModel.copy(shippingAddress = address, deliveryMethodId = option.deliveryMethodId)
                                )
                                else -> it
                            }
                        },
                    )
                }
            } catch (e: Exception) {
                showError(e.message)
            }
        }
    }

    private fun editAddress(address: AddressUiModel?) = checkoutState.value.deliveryMethodId.let {
        uiEventChannel.trySend(
            if (it == DeliveryType.PICK_POINT.code) ShowPickPointDialog(address, AddressType.PickPoint, it)
            else ShowAddAddressDialog(address, AddressType.ShippingAddress, it)
        )
    }

    /** The saved card chosen in the card row's list, if any. */
    var savedCard: CardUIModel? = null
        private set

    /** The name and MasterPass process token of the new card that the order saves, kept for the order confirmation. */
    var cardToSave: Pair<String, String>? = null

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
            } else if (!payBySdk() && !payByCard()) completeOrder()
            is CompleteObreMex -> completeObreMex(event.obremexResponse)
            is OnAgreementClick -> checkoutState.update { it.copy(isConfirmAgreement = event.isActive) }
            is OnGiftCardCheckbox -> checkoutState.update { it.copy(isGiftCardChecked = event.isGiftCardChecked) }
            is OnUpdatePaymentTypeObject -> {
                checkoutState.update { it.copy(paymentTypeObject = event.paymentTypeObject) }
                showCardForm(event.paymentTypeObject)
                loadSavedCards(event.paymentTypeObject)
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
            is OnDeliveryType -> selectDeliveryOption(event.deliveryOptionUiModel)
            is UpdateMasterPassUIModel -> checkoutState.update {
                it.copy(masterPassCreditCardUIModel = event.masterPassCreditCardUIModel)
            }
            is OnCreditCardInstallmentClick -> checkoutState.update { it.copy(payuCardInfo = event.cardInfo) }
            is OnNewCreditCardFormComplete -> onCardFormComplete(event)
            is OnCreditCardSelected -> savedCard = event.cardUIModel
            is OnMasterPassBinNumber -> loadInstallments(event.binNumber)
            is OnLoanValidTcNo -> checkoutState.update { it.copy(tcNoForLoanBank = event.tcNo) }
            is OnLoanPhoneNumberChanged -> checkoutState.update { it.copy(phoneNumberForLoanBank = event.phoneNumber) }
            is OnBirthDateClick -> uiEventChannel.trySend(ShowDatePicker(event.item))
            is OnBirthDateSelected -> checkoutState.update { it.copy(birthDateForLoanBank = event.date) }
            is OnShowBirthDateError -> showError(event.item.birthDayError)
            is UpdateAddress -> if (event.type == AddressType.InvoiceAddress) checkoutState.update { it.copy(invoiceAddressId = event.address.id) }
                else selectShippingAddress(event.address.id)
            is InsertAddress -> selectShippingAddress(event.address.customerAddressId)
            // The row's edit icon opens the address's form (a pick point's map), its add button an empty one.
            is OnEditShippingAddressClick -> editAddress(event.address)
            is OnAddNewAddressClick -> editAddress(null)
            // The address row's change link opens the address sheet on the checkout's addresses.
            OnAddressListClick -> checkoutState.value.let {
                uiEventChannel.trySend(NavigateAddressSelection(it.shippingAddressId, addresses, addresses, AddressType.ShippingAddress, it.deliveryMethodId))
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
     * checkout's addresses, or, given [call], with that completing call (a card's 3-D Secure
     * payment): the server's answer is kept under "PAYMENT_COMPLETE", where the order
     * confirmation screen reads it, and that screen opens; a refusal shows the server's message.
     */
    internal fun completeOrder(
        call: suspend (CheckoutService, CheckoutState) -> Response<PaymentCompleteResponse> = { service, state ->
            service.paymentComplete(PaymentCompleteRequest(shippingAddressId = state.shippingAddressId, billingAddressId = state.invoiceAddressId))
        },
    ) = checkoutService?.let { service ->
        viewModelScope.launch {
            try {
                val answer = call(service, checkoutState.value).body()
                if (answer?.status?.getCode() != 200) return@launch showError(answer?.status?.getMessage())
                val paid = with(CheckoutModelMapper()) { answer.toPaymentComplete() }
                tempStore?.set("PAYMENT_COMPLETE", cardToSave?.let { (alias, token) -> paid.copy(cardAlias = alias, masterPassProcessToken = token) } ?: paid)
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
