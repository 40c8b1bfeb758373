/*
 * Drives a multi-step order return: choosing a return method and a store or cargo company, picking
 * a refund method or bank account, entering a national id, and completing the return. Screen state
 * lives in one MutableStateFlow. One-shot instructions to the screen (button progress, dialogs,
 * navigation, load results) go through an unbounded channel that the screen drains. updateState
 * picks a loader from the state's nextStep ordinal and forwards every result to the channel; for
 * the first two steps it also folds successful results back into state. onAction is the single
 * entry for user actions: many branches edit state and then queue an UpdateButtonProgress, and
 * several change lists or fields inside the current state object in place rather than emitting a
 * new copy.
 */
package app.checkout.returns

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import api.ApiResult
import app.collect2.PaymentArgs
import app.collect2.PaymentRepository
import app.collect2.RefundRepository
import app.collect2.ShippingArgs
import app.country.CountryHelper
import app.locale.LocalizedStrings
import app.remote.AddressRepository
import app.remote.ClientHolder
import app.remote.invoke
import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.SimulationResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.SessionInfo
import ui.loading.LoadingViewModel

import java.util.regex.Pattern

class ReturnOptionViewModel(
    private val stringResourceManager: LocalizedStrings,
    private val shippingArgs: ShippingArgs,
    private val addressRepository: AddressRepository,
    private val clientHolder: ClientHolder,
    private val paymentArgs: PaymentArgs,
    private val tempStore: CheckoutSavedState,
    private val savedStateHandle: SavedStateHandle,
    private val refundRepository: RefundRepository,
    private val paymentRepository: PaymentRepository,
    private val bankRepository: PaymentRepository,
    private val countryHelper: CountryHelper
) : LoadingViewModel(), BankAccountEventHandler {

    /** A bank account tapped in the refund's list (the screen's pick handler): chosen as the refund's account. */
    override fun handleEvent(event: BankAccountEvent) {
        if (event is BankAccountClicked) onAction(BankAccountClick(event.index, event.bankAccountName))
    }

    /**
     * Decoded once at construction from the navigation arguments in savedStateHandle. It must stay
     * above _uiState, whose initializer reads orderNumber from it.
     */
    private val orderReturnOption = savedStateHandle.toRoute<ScreenDestination.OrderReturnOption>()
    /** The return's customer (the route's customerId) and its return options load, as ActionDispatcher's kind 27 reads them. */
    val userSession get() = orderReturnOption
    /**
     * Hands out the same shippingArgs that updateState invokes to load the first step.
     */
    val returnOptionRepository get() = shippingArgs
    /**
     * Computed on first read and then cached. The checkout's saved state wins, the saved-state
     * handle is the fallback, and an empty list covers both being absent. The as? cast only checks
     * for a List, so its elements are not checked against ReturnItemUiModel. Once the value is
     * cached, a later write to the same tempStore key is not seen here.
     */
    @Suppress("UNCHECKED_CAST")
    val returnItemList by lazy {
        // The order return screen leaves the items in the checkout's saved state under this key.
        (tempStore.data["returnItemList"] as? List<ReturnItemUiModel>) ?: savedStateHandle.get<List<ReturnItemUiModel>>("returnItemList").orEmpty()
    }
    /**
     * Read once, on first access, from the saved-state key storeAddress; an absent entry gives an
     * empty list.
     */
    val storeAddressList by lazy {
        savedStateHandle.get<List<CustomerReturnStoreAddressUiModel>>("storeAddress").orEmpty()
    }
    /**
     * The MutableStateFlow is wrapped and not kept, so nothing can set a new value: collectors
     * only ever see the ObservableValue built here.
     */
    val observableValue = MutableStateFlow(ObservableValue(stringResourceManager)).asStateFlow()

    /**
     * The channel is unbounded, so each trySend queues the event until a collector takes it. The
     * ReturnCargoClick branch uses send inside a coroutine instead, which queues the event the
     * same way. receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)
    /**
     * events and uiEvents read the same channel, so an event taken through one is gone for the
     * other. The channel has to be created above this line because receiveAsFlow binds to it here.
     */
    val events = eventChannel.receiveAsFlow()

    /** The event channel itself, as ReturnOptionFragment receives from it and the load handlers send on it. */
    val uiEvents: Channel<Any> get() = eventChannel

    /** The state holder and the strings, as the merged return steps (app.suspend.SuspendActionRunner kinds 13 and 14) update and read them. */
    val mutableState: MutableStateFlow<ReturnOptionUiState> get() = _uiState
    val strings: LocalizedStrings get() = stringResourceManager

    /** The customer the return is for, as its route names them (SuspendActionRunner kind 13 reads the customer id). */
    val session: SessionInfo get() = SessionInfo(orderReturnOption.customerId)

    /** The national id rules for the refund of [customerId] (loaders.LoaderLambda kind 7). */
    suspend fun loadCustomerNationDetail(customerId: Long?): ApiResult = bankRepository.forCustomer(customerId)

    /** The header's close: as the screen's close action. */
    fun onCloseClicked() = onAction(BaseBinding)

    /** The selected return method's arrow: on to the refund step without a method option. */
    fun onArrowClicked() = onAction(ReturnMethodWithoutSelection)

    /** A refund method chosen in the spinner (its index is the refund type). */
    fun onRefundMethodChanged(position: Int) = onAction(RefundOptionClick(position))

    /** A tap on the screen's background: nothing in the return's state depends on it. */
    fun onContainerClicked() = Unit

    /** The main button: complete the return on the closing steps, continue on the others. */
    fun onSubmitClicked() = onAction(
        ReturnFormAction(
            stringResourceManager.getString(if (uiState.value.nextStep.ordinal >= 3) R.string.completeReturn else R.string.continueText)
        )
    )

    /**
     * The -1 values for selectedRefundType, selectedAddressId, userCardIdNumber and
     * selectedBankAccountId stand for nothing chosen yet, and both steps start at RETURN_OPTIONS.
     * orderCode comes from the route and is empty when the route has no order number.
     */
    private val _uiState = MutableStateFlow(
        ReturnOptionUiState(
            simulationResultUiModel = SimulationResultUiModel(emptyList(), ""),
            returnOptionList = emptyList(),
            customerReturnStoreAddressList = emptyList(),
            selectedRefundType = -1,
            returnMethodType = ReturnMethod.NONE,
            returnMethodName = "",
            selectedAddressId = -1L,
            selectedAddressTitle = "",
            selectedAddressDescription = "",
            isValidForm = false,
            nationalIdRegex = "",
            id = "",
            userCardIdNumber = -1L,
            userCardId = "",
            customerReturnStoreAddressUiModel = null,
            companyList = emptyList(),
            returnMethodSelectedCompany = ReturnShippingCompanyUiModel("", emptyList()),
            isCancelMethodApplicable = false,
            bankAccountList = ArrayList(),
            progressBarStatus = ArrayList(),
            selectedBankAccountId = -1L,
            selectedBankAccountName = "",
            nextStep = HeaderBinding2.RETURN_OPTIONS,
            currentStep = HeaderBinding2.RETURN_OPTIONS,
            userBankAccountListUiModel = BankAccountListUiModel(),
            accountHolder = "",
            nationId = "",
            accountNo = "",
            webViewUrl = "",
            refundPlanListUiModel = ArrayList(),
            orderCode = orderReturnOption.orderNumber.orEmpty()
        )
    )

    /**
     * SharingStarted.Lazily starts sharing at the first collector and keeps it until
     * viewModelScope ends. onStart therefore runs updateState once, at that first collection,
     * which is when the first load begins. Until then uiState.value stays at the state built
     * above.
     */
    val uiState = _uiState
        .onStart { updateState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = _uiState.value
        )

    /**
     * selectFirst picks the first store, or null when the list is empty. Example: with three
     * stores and selectFirst true, the first store is preselected and no progress event is sent.
     * With selectFirst false the store is null and the button drops to 0.5 with the choose-store
     * text. An empty list with selectFirst true gives a null store and also sends no progress
     * event.
     */
    fun updateStoreAddresses(list: List<CustomerReturnStoreAddressUiModel>, selectFirst: Boolean) {
        val store = if (selectFirst) list.firstOrNull() else null
        // ShowStoreAddress is queued before the state update and carries the companyList already
        // in state.
        eventChannel.trySend(ShowStoreAddress(uiState.value.companyList, list, store))
        _uiState.update {
            it.copy(
                customerReturnStoreAddressList = list,
                customerReturnStoreAddressUiModel = store
            )
        }
        // Without a preselected store the user still has to pick one
        if (!selectFirst) {
            eventChannel.trySend(
                UpdateButtonProgress(
                    buttonProgress = 0.5f,
                    buttonText = stringResourceManager.getString(R.string.chooseStore)
                )
            )
        }
    }

    /** The return methods and stores that the server offers for the items, and the step it names next. */
    private fun showReturnOptions(result: app.checkout.returnoption.ReturnOptionsResult) {
        // The server's store list replaces the one in state, and the step the server names becomes
        // nextStep; currentStep is left as it was.
        _uiState.update {
            it.copy(
                simulationResultUiModel = result.simulationResult,
                returnOptionList = result.returnOptionList,
                customerReturnStoreAddressList = result.customerReturnStoreAddressList,
                nextStep = HeaderBinding2.from(result.nextStep),
            )
        }
    }

    /** The refund methods, the customer's bank accounts and the banks the server offers: the refund step shows, with the step it names next. */
    private fun showRefundOptions(response: checkout.orderreturn.paymentoption.ReturnPaymentOptionsResponse) {
        // toRefundOptionInfo is an extension declared in the mapper's companion, so with brings it
        // into scope. The banks go into progressBarStatus, and unlike showReturnOptions this also
        // sets currentStep to RETURN_PAYMENT_OPTIONS.
        val option = with(app.basket.mapper.CheckoutModelMapper.Companion) { response.toRefundOptionInfo() }
        _uiState.update {
            it.copy(
                refundPlanListUiModel = option.refundOptions.refundPlanList,
                bankAccountList = option.bankAccountList,
                progressBarStatus = option.bankList,
                currentStep = HeaderBinding2.RETURN_PAYMENT_OPTIONS,
                nextStep = HeaderBinding2.from(option.nextStep),
            )
        }
    }

    /**
     * Chooses the work from nextStep's ordinal, not from currentStep. Each call launches its own
     * collection of the flow loadContent returns in viewModelScope. It is called when sharing
     * starts, after a continue, and on any button text other than complete.
     */
    fun updateState() {
        when (uiState.value.nextStep.ordinal) {
            0 -> {
                // Ordinal 0 invokes shippingArgs with the route and the return items. Every
                // emission is queued for the screen first; only a SuccessResult whose args are a
                // ReturnOptionsResult then updates state, and anything else reaches only the
                // screen.
                loadContent { shippingArgs(orderReturnOption, returnItemList) }
                    .onEach { eventChannel.trySend(it) }
                    .onEach { result -> ((result as? api.SuccessResult)?.args as? app.checkout.returnoption.ReturnOptionsResult)?.let(::showReturnOptions) }
                    .launchIn(viewModelScope)
            }
            1 -> {
                // Ordinal 1 loads refund options from the route the same way; only a SuccessResult
                // carrying a ReturnPaymentOptionsResponse reaches showRefundOptions.
                loadContent { paymentArgs(orderReturnOption) }
                    .onEach { eventChannel.trySend(it) }
                    .onEach { result -> ((result as? api.SuccessResult)?.args as? checkout.orderreturn.paymentoption.ReturnPaymentOptionsResponse)?.let(::showRefundOptions) }
                    .launchIn(viewModelScope)
            }
            2 -> {
                // Ordinal 2 only forwards refundRepository's results; state is not touched here.
                loadContent { refundRepository(orderReturnOption) }
                    .onEach { eventChannel.trySend(it) }
                    .launchIn(viewModelScope)
            }
            // Ordinals 3 and 4 load nothing and enable the complete-return button at full
            // progress. Any other ordinal throws NoWhenBranchMatchedException.
            3, 4 -> {
                eventChannel.trySend(
                    UpdateButtonProgress(
                        buttonProgress = 1.0f,
                        buttonText = stringResourceManager.getString(R.string.completeReturn),
                        isEnable = true
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** A click of the screen (ActionDispatcher's kind 26) handled as its action. */
    fun onEvent(event: ReturnClickEvent) = onAction(event)

    /**
     * Every screen action lands here. Branches that only need the screen to react queue an event,
     * selection branches also update state, and loading branches start a flow in viewModelScope
     * and forward its results.
     */
    fun onAction(action: ReturnAction) {
        when (action) {
            is BaseBinding -> {
                eventChannel.trySend(CheckoutEvent)
            }
            is ReturnCargoClick -> {
                // A cargo company and a store are mutually exclusive: choosing a cargo company
                // clears the store.
                _uiState.update {
                    // The company's image is kept in selectedAddressDescription, alongside its id
                    // and name in the other address fields.
                    it.copy(
                        selectedAddressId = action.shippingCompanyId,
                        selectedAddressTitle = action.shippingCompanyName,
                        selectedAddressDescription = action.shippingCompanyImage,
                        customerReturnStoreAddressUiModel = null
                    )
                }
                // A cargo choice is complete on its own, so continue is enabled at full progress.
                eventChannel.trySend(
                    UpdateButtonProgress(
                        buttonProgress = 1.0f,
                        buttonText = stringResourceManager.getString(R.string.continueText),
                        isEnable = true
                    )
                )
            }
            is ReturnStoreClick -> {
                // The address fields go back to the same none values the initial state uses; this
                // is the store side of the cargo/store exclusivity.
                _uiState.update {
                    it.copy(
                        selectedAddressId = -1L,
                        selectedAddressTitle = "",
                        selectedAddressDescription = "",
                        customerReturnStoreAddressUiModel = action.store
                    )
                }
                eventChannel.trySend(
                    UpdateButtonProgress(
                        buttonProgress = 1.0f,
                        buttonText = stringResourceManager.getString(R.string.continueText),
                        isEnable = true
                    )
                )
            }
            ReturnMethodWithoutSelection -> {
                eventChannel.trySend(
                    UpdateButtonProgress(
                        buttonProgress = 1.0f,
                        buttonText = stringResourceManager.getString(R.string.continueText),
                        isEnable = true
                    )
                )
                // The method type is read before nextStep changes, so EditReturnMethod carries the
                // method already chosen, or NONE if none was.
                val returnMethodType = uiState.value.returnMethodType
                eventChannel.trySend(EditReturnMethod(returnMethodType))

                // Only nextStep moves here; the payment options are loaded by the next updateState
                // call.
                _uiState.update {
                    it.copy(
                        nextStep = HeaderBinding2.RETURN_PAYMENT_OPTIONS
                    )
                }
            }
            EditRefundPlanClick -> {
                eventChannel.trySend(
                    UpdateButtonProgress(
                        buttonProgress = 1.0f,
                        buttonText = stringResourceManager.getString(R.string.continueText),
                        isEnable = true
                    )
                )
                // Sends -1 when no refund type has been chosen yet.
                val selectedRefundType = uiState.value.selectedRefundType
                eventChannel.trySend(ReturnPopupEventWithValue(selectedRefundType))
            }
            ShowNationalIdSummaryPlaceholder -> {
                eventChannel.trySend(
                    UpdateButtonProgress(
                        buttonProgress = 1.0f,
                        buttonText = stringResourceManager.getString(R.string.continueText),
                        isEnable = true
                    )
                )
                // This popup event carries no value, unlike ReturnPopupEventWithValue.
                eventChannel.trySend(ReturnPopupEventEmpty)
            }
            is DeleteStoreClick -> {
                // This branch only asks for confirmation, and the deletion itself is DeleteStore.
                // The address title becomes the dialog's countryLabel and its id travels as
                // returnMethodRequestId.
                val returnMethodRequestId = action.addressId
                val countryLabel = action.addressTitle
                val deleteStoreAddressMessage = stringResourceManager.getString(R.string.areYouSureDeleteThisAddress)
                val deleteAddressTitle = stringResourceManager.getString(R.string.delete)
                val deleteAddressDescription = stringResourceManager.getString(R.string.giveUp)

                eventChannel.trySend(
                    DeleteAddressDialog(
                        countryLabel = countryLabel,
                        deleteStoreAddressMessage = deleteStoreAddressMessage,
                        deleteAddressTitle = deleteAddressTitle,
                        deleteAddressDescription = deleteAddressDescription,
                        returnMethodRequestId = returnMethodRequestId
                    )
                )
            }
            is DeleteStore -> {
                val addressTitle = action.addressTitle
                val addressId = action.addressId
                // The store list in state is not edited here; any change reaches the screen only
                // through the forwarded results.
                loadContent { addressRepository(addressTitle, addressId) }
                    .onEach { eventChannel.trySend(it) }
                    .launchIn(viewModelScope)
            }
            is NavigateToCompleteReturn -> {
                val text = action.text
                // The text is handed to paymentRepository as is, and each result is forwarded
                // unchanged.
                loadContent { paymentRepository(text) }
                    .onEach { eventChannel.trySend(it) }
                    .launchIn(viewModelScope)
            }
            is ReturnOptionClick -> {
                // Only the ReturnOptionMessageUiModel elements of the message list are kept as
                // companyList; any others are dropped.
                _uiState.update {
                    it.copy(
                        returnMethodType = action.returnMethod,
                        returnMethodName = action.returnMethodTitle,
                        isValidForm = action.hasSubReturnOptions,
                        companyList = action.returnOptionMessageList.filterIsInstance<ReturnOptionMessageUiModel>(),
                        returnMethodSelectedCompany = action.returnShippingCompanyModel,
                        isCancelMethodApplicable = action.isStoreReturnCampaign
                    )
                }

                // The store list is read from uiState, so it is whatever the last loaded return
                // options put there.
                viewModelScope.launch {
                    // hasSubReturnOptions (kept as isValidForm) doubles as selectFirst: it preselects the first of the
                    // stores the server offers (kept in the state); otherwise the button drops to half progress with the choose-store
                    // prompt.
                    updateStoreAddresses(uiState.value.customerReturnStoreAddressList, action.hasSubReturnOptions)
                }
            }
            is ReturnFormAction -> {
                // The button label decides the path. completeReturn sends the completion event,
                // continueText runs the current step's checks and then updateState, and any other
                // text goes straight to updateState.
                if (stringResourceManager.getString(R.string.completeReturn) == action.buttonText) {
                    val returnItems = returnItemList
                    // The items are written back under the key returnItemList is read from, so the
                    // checkout's saved state holds them after this screen.
                    tempStore.data["returnItemList"] = returnItems
                    // Missing route values fall back to 0 and empty strings, and the state's -1
                    // sentinels are passed on as they are.
                    val orderId = orderReturnOption.orderId ?: 0L
                    val email = orderReturnOption.email ?: ""
                    val phoneNumber = orderReturnOption.phoneNumber ?: ""
                    val orderNumber = orderReturnOption.orderNumber ?: ""
                    // The return items also serve as the refundPlans of the completion event.
                    val refundPlans = returnItemList
                    val selectedAddressId = _uiState.value.selectedAddressId
                    val selectedAddressTitle = _uiState.value.selectedAddressTitle
                    val selectedRefundType = _uiState.value.selectedRefundType.toLong()
                    val returnMethodId = _uiState.value.returnMethodType.id
                    val userCardIdNumber = _uiState.value.userCardIdNumber
                    val userCardId = _uiState.value.userCardId
                    val selectedBankAccountId = _uiState.value.selectedBankAccountId
                    val selectedStore = _uiState.value.customerReturnStoreAddressUiModel

                    eventChannel.trySend(
                        NavigateToCompleteReturnEvent(
                            email,
                            orderId,
                            orderNumber,
                            refundPlans,
                            selectedRefundType,
                            returnMethodId,
                            phoneNumber,
                            selectedAddressId,
                            selectedAddressTitle,
                            userCardIdNumber,
                            userCardId,
                            selectedBankAccountId,
                            selectedStore
                        )
                    )
                } else if (stringResourceManager.getString(R.string.continueText) == action.buttonText) {
                    // Switches on currentStep, the step on screen, while the updateState that
                    // follows acts on nextStep.
                    when (uiState.value.currentStep.ordinal) {
                        // Nothing is sent when selectedRefundType is 0 or -1. Example: a
                        // selectable group [x of type 1, selected; y of type 0] and a
                        // nonSelectable group [z of type 2] give primary [x, z], no fallback and
                        // type-0 list [y], so allRefundItems is [x, z, y]. The lookup by
                        // selectedRefundType is used only when no group yields a primary item.
                        1 -> if (uiState.value.selectedRefundType > 0) {
                            val bodyItems = uiState.value.refundPlanListUiModel.flatMap { it.refundPlanItemList }
                            val selectedRefundBodyItem = bodyItems.filter { it.refundType == 0 }
                            val selectedRefundAccountBodyPrimary = uiState.value.refundPlanListUiModel
                                .flatMap { planGroup ->
                                    when (planGroup.selectionType) {
                                        "selectable" -> planGroup.refundPlanItemList.filter { it.isSelected }
                                        "nonSelectable" -> planGroup.refundPlanItemList
                                        else -> emptyList()
                                    }
                                }

                            val selectedBodyItem = if (selectedRefundAccountBodyPrimary.isEmpty()) {
                                bodyItems.find { it.refundType == uiState.value.selectedRefundType }
                            } else null

                            // The sent list is ordered as the fallback item, then the primary
                            // items, then every type-0 item.
                            val allRefundItems = buildList {
                                selectedBodyItem?.let { add(it) }
                                addAll(selectedRefundAccountBodyPrimary)
                                addAll(selectedRefundBodyItem)
                            }

                            eventChannel.trySend(
                                ReturnItemsUpdated(
                                    refundPlans = allRefundItems,
                                    installmentDescriptionText = allRefundItems
                                        .mapNotNull { refundDateTimeDetail ->
                                            refundDateTimeDetail.installmentDescription
                                                .takeIf { it.isNotBlank() }
                                        }
                                        .joinToString(
                                            separator = System.lineSeparator(),
                                            transform = { it },
                                        )
                                )
                            )
                        }
                        // Runs only when both the card id and the nation id are non-empty; the
                        // summary text formats the nation id first, then the card id.
                        2 -> if (uiState.value.userCardId.isNotEmpty() && uiState.value.nationId.isNotEmpty()) {
                            val nationId = uiState.value.nationId
                            val userCardId = uiState.value.userCardId
                            eventChannel.trySend(
                                ShowNationalIdSummary(
                                    nationId,
                                    userCardId,
                                    stringResourceManager.getFormattedString(
                                        R.string.slashBetweenTwoWord_android,
                                        uiState.value.nationId,
                                        uiState.value.userCardId
                                    )
                                )
                            )
                        }
                    }
                    // Runs after either step check, whether or not that check sent anything, so a
                    // continue always ends in updateState.
                    updateState()
                } else {
                    // Any other label also re-runs updateState for the current nextStep.
                    updateState()
                }
            }
            is NationDetailClick -> {
                // Each result goes to the screen wrapped in RefreshNationalId with the clicked
                // name, not forwarded on its own.
                val id = action.id.toLong()
                val name = action.name
                loadContent { bankRepository(id) }
                    .onEach { eventChannel.trySend(RefreshNationalId(it, name)) }
                    .launchIn(viewModelScope)
            }
            is OnNationalIdChange -> {
                // The pattern is compiled from the state's nationalIdRegex on each change, and
                // matches() needs the whole input to fit it.
                val pattern = Pattern.compile(_uiState.value.nationalIdRegex)
                val input = action.text
                val matches = pattern.matcher(input).matches()
                // send never has to wait on this unlimited channel; the button's enabled flag
                // follows matches either way.
                viewModelScope.launch {
                    eventChannel.send(
                        UpdateButtonProgress(
                            buttonProgress = 1.0f,
                            buttonText = stringResourceManager.getString(R.string.continueText),
                            isEnable = matches
                        )
                    )
                }
                // Only a matching input is stored, so after a non-matching edit userCardId still
                // holds the last input that matched, or its initial value if none has.
                if (matches) {
                    _uiState.update { it.copy(userCardId = input) }
                }
            }
            is RefundOptionClick -> {
                val refundType = action.refundType
                _uiState.update {
                    it.copy(selectedRefundType = refundType)
                }
                eventChannel.trySend(RefundOptionChanged(refundType))

                // Type 1 needs a selected bank account before the user can continue
                if (refundType == 1) {
                    // The button is enabled only if some account in the list already has
                    // isSelected set; selectedBankAccountId is not consulted.
                    val list = uiState.value.bankAccountList
                    val selectedItemIsBankAccount = list.any { it.isSelected }
                    eventChannel.trySend(
                        UpdateButtonProgress(
                            buttonProgress = 1.0f,
                            buttonText = stringResourceManager.getString(R.string.continueText),
                            isEnable = selectedItemIsBankAccount
                        )
                    )
                } else {
                    // Clear the bank account selection
                    _uiState.update {
                        // Any type other than 1 drops the account choice.
                        it.copy(selectedBankAccountId = -1L)
                    }
                    // The isSelected flags are flipped on the account objects the current state
                    // already holds, so no new state is emitted for them.
                    uiState.value.bankAccountList.forEach { it.isSelected = false }

                    // Example: for refundType 2 over items of types 0, 1 and 2, the first pass
                    // clears all three and the second selects only the type-2 item. Both passes
                    // replace entries in the plan lists in place.
                    uiState.value.refundPlanListUiModel.forEach { planGroup ->
                        planGroup.refundPlanItemList.forEachIndexed { index, refund ->
                            planGroup.refundPlanItemList[index] = refund.copy(isSelected = false)
                        }
                    }

                    uiState.value.refundPlanListUiModel.forEach { planGroup ->
                        planGroup.refundPlanItemList.forEachIndexed { index, refund ->
                            planGroup.refundPlanItemList[index] = refund.copy(isSelected = refund.refundType == refundType)
                        }
                    }

                    eventChannel.trySend(
                        UpdateButtonProgress(
                            buttonProgress = 1.0f,
                            buttonText = stringResourceManager.getString(R.string.continueText),
                            isEnable = true
                        )
                    )
                }
            }
            is PaymentMethodSummaryEvent -> {
                val accountId = action.accountId
                // These two writes go straight onto the current state object and emit nothing by
                // themselves.
                uiState.value.selectedBankAccountId = accountId
                uiState.value.selectedBankAccountName = action.accountName
                // summary is null when no account has this id; the title then falls to the last
                // branch and the subtitle is empty.
                val summary = uiState.value.bankAccountList.find { it.id == accountId }

                // Picking an account implies refund type 1.
                _uiState.update { it.copy(selectedRefundType = 1) }

                // Accounts with this id are marked and all others cleared, in place.
                uiState.value.bankAccountList.forEach {
                    it.isSelected = it.id == accountId
                }
                eventChannel.trySend(BankAccountSelected)

                // Clear the bank account selection
                uiState.value.refundPlanListUiModel.forEach { planGroup ->
                    planGroup.refundPlanItemList.forEachIndexed { index, refund ->
                        if (refund.isBankAccountOption) {
                            planGroup.refundPlanItemList[index] = refund.copy(isSelected = false)
                        }
                    }
                }

                uiState.value.refundPlanListUiModel.forEach { planGroup ->
                    val items = planGroup.refundPlanItemList
                    // Only the first type-1 item of each group takes the account; groups without
                    // one are left alone.
                    val index = items.indexOfFirst { it.refundType == 1 }

                    if (index != -1) {
                        val selectedItem = items[index]
                        val selectedAccountHolder = summary?.accountHolder.orEmpty()
                        val selectedBankName = summary?.bankName
                        val selectedIban = summary?.iban
                        val selectedAccountNumber = summary?.accountNumber
                        // Title priority: holder with bank name, then holder with IBAN, then
                        // holder with account number, then the account number alone, else empty.
                        // Example: holder "Holder", no bank name and IBAN "IBAN1" give the
                        // holder/IBAN format, normalized around its slash. Names and numbers are
                        // trimmed before formatting, except in the number-only case.
                        val formattedTitle = when {
                            !selectedBankName.isNullOrEmpty() && selectedAccountHolder.isNotEmpty() -> normalizeSlashSpacing(
                                stringResourceManager.getFormattedString(
                                    R.string.slashBetweenTwoWord_android, selectedAccountHolder.trim(), selectedBankName.trim()
                                )
                            )
                            !selectedIban.isNullOrEmpty() && selectedAccountHolder.isNotEmpty() -> normalizeSlashSpacing(
                                stringResourceManager.getFormattedString(
                                    R.string.slashBetweenTwoWord_android, selectedAccountHolder.trim(), selectedIban.trim()
                                )
                            )
                            !selectedAccountNumber.isNullOrEmpty() && selectedAccountHolder.isNotEmpty() -> normalizeSlashSpacing(
                                stringResourceManager.getFormattedString(
                                    R.string.slashBetweenTwoWord_android, selectedAccountHolder.trim(), selectedAccountNumber.trim()
                                )
                            )
                            !selectedAccountNumber.isNullOrEmpty() -> selectedAccountNumber
                            else -> ""
                        }

                        // The subtitle is the IBAN whichever branch built the title, or empty when
                        // there is no IBAN.
                        val updatedSubtitle = selectedIban ?: ""

                        items[index] = selectedItem.copy(
                            title = formattedTitle, subtitle = updatedSubtitle, isSelected = true
                        )
                    }
                }

                eventChannel.trySend(
                    UpdateButtonProgress(
                        buttonProgress = 1.0f,
                        buttonText = stringResourceManager.getString(R.string.continueText),
                        isEnable = true
                    )
                )
            }
            is ReturnCountChanged -> {
                // The count is forwarded unchanged and nothing in state records it.
                eventChannel.trySend(
                    ReturnCountChangedEvent(
                        totalSelectedReturnCount = action.count
                    )
                )
            }
            is OnAddBankAccount -> {
                val state = uiState.value
                // A copy with the new account appended is assigned to the current state's
                // bankAccountList field, so no new state is emitted. Nothing checks whether the
                // account is already in the list.
                val bankAccounts = ArrayList(uiState.value.bankAccountList)
                bankAccounts.add(action.bankAccountUiModel)
                state.bankAccountList = bankAccounts

                eventChannel.trySend(BankAccountSelected)
            }
            is ReturnLoadingAction -> {
                // clientHolder is invoked with the action's id, and each result is forwarded.
                val id = action.id
                loadContent { clientHolder(id) }
                    .onEach { eventChannel.trySend(it) }
                    .launchIn(viewModelScope)
            }
            is ReturnStateAction -> {
                // Opens the web view with whatever webViewUrl the state holds at that moment.
                eventChannel.trySend(NavigateToWebView(_uiState.value.webViewUrl))
            }
            // Unlike RefundOptionClick, this builds deselected copies of the accounts and emits
            // them in a new state, with the id and name back to their none values.
            ReturnSaveAction -> {
                val prevSelectedBankAccount = uiState.value.bankAccountList
                val disSelectedBankAccount = ArrayList(prevSelectedBankAccount.map { it.copy(isSelected = false) })

                _uiState.update {
                    it.copy(
                        bankAccountList = disSelectedBankAccount,
                        selectedBankAccountId = -1L,
                        selectedBankAccountName = ""
                    )
                }

                // Every type-1 plan item in every group is blanked and deselected, in place.
                uiState.value.refundPlanListUiModel.forEach { planGroup ->
                    planGroup.refundPlanItemList.forEachIndexed { index, refund ->
                        if (refund.refundType == 1) {
                            planGroup.refundPlanItemList[index] = refund.copy(
                                title = "",
                                subtitle = "",
                                isSelected = false
                            )
                        }
                    }
                }

                eventChannel.trySend(BankAccountSelected)
            }
        }
    }

    companion object {
        /**
         * Collapses any whitespace around each slash to one space on each side, then trims the
         * ends. Examples: "Holder/Bank" becomes "Holder / Bank", and "A  /B " becomes "A / B".
         */
        fun normalizeSlashSpacing(text: String): String {
            val pattern = Pattern.compile("\\s*/\\s*")
            return pattern.matcher(text).replaceAll(" / ").trim()
        }
    }
}
