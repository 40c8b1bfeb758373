/*
 * Drives a form for adding a bank account to a return. Page rules load once into
 * _uiState.accountRuleList, and onAction reacts to the screen. A selection click either reuses a
 * rule's stored choices or fetches countries (rule 107) or banks (rule 108), stores them on that
 * rule and emits a picker event. Picking an item writes it into its rule and clears later picker
 * rules. Saving sends the picked values and emits AddNewIban. Every fetch runs as a loadContent
 * flow launched in viewModelScope, and one-off outcomes leave through the event channel.
 */
package app.checkout.returns

import androidx.lifecycle.viewModelScope
import app.remote.AddressRepository as OrderAddressRepository
import app.action.ReturnRepository
import app.core.StoreRepository
import app.config2.ConfigRepository
import app.country.CountryHelper
import app.payment.card.PaymentRepository
import resources.StringResourceManager
import extensions.onSuccess
import toggle.ToggleManager as ToggleRepositoryContract
import app.checkout.returnpayment.InsertBankAccountUiModel
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRule
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.GetBankList
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

@HiltViewModel
class ReturnOptionViewModel2 @Inject constructor(
    private val stringResourceManager: StringResourceManager,
    private val storeRepository: StoreRepository,
    val returnRepository: ReturnRepository,
    private val paymentRepository: PaymentRepository,
    private val addressRepository: OrderAddressRepository,
    private val countryHelper: CountryHelper,
    private val toggleManager: ToggleRepositoryContract,
    private val configManager: ConfigRepository,
) : LoadingViewModel() {
    /**
     * A read-only view of a flow that nothing here updates, so it keeps the ReturnTitleState built
     * at construction.
     */
    val titleState: StateFlow<ReturnTitleState> =
        MutableStateFlow(ReturnTitleState(stringResourceManager)).asStateFlow()
    /**
     * Single source of the form state: it starts with empty lists, geo-blocking off and empty IBAN
     * regex and pattern until the page rules arrive.
     */
    private val _uiState =
        MutableStateFlow(
            NewIbanUiState(
                accountRuleList = arrayListOf(),
                bankAccountList = emptyList(),
                geoCountryList = arrayListOf(),
                isGeoBlocking = false,
                ibanRegex = "",
                ibanPattern = "",
            )
        )
    /**
     * With SharingStarted.Eagerly the upstream is collected once from construction in
     * viewModelScope, so onStart runs loadPageRules once without waiting for a subscriber. The
     * starting value is _uiState's empty state.
     */
    val sharedUiState: StateFlow<NewIbanUiState> = _uiState
        .onStart { loadPageRules() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _uiState.value)
    /**
     * UNLIMITED capacity means trySend never fails for lack of room and send never suspends, so
     * events raised before the screen collects are buffered rather than dropped.
     */
    private val _event = Channel<ReturnOptionEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow consumes each event, so only one collector receives it.
     */
    val event = _event.receiveAsFlow()
    /**
     * Each branch either emits an event at once, rewrites the rule list, or launches a loadContent
     * flow whose success handler finishes the work.
     */
    fun onAction(uiAction: ReturnOptionAction) {
        when (uiAction) {
            ReturnOptionAction.Dismiss -> _event.trySend(DismissEvent)
            is OnItemSelect -> {
                // update may rerun this lambda if the state changes at the same time, so it works
                // on a copy of the list and never on the stored one.
                _uiState.update { uiState ->
                    val selectBankAccountList = uiState.accountRuleList.toMutableList()
                    // The picked item's id names its rule: a country choice tagged 107 lands on
                    // the rule of type 107. No match gives -1, and then nothing is written or
                    // reset.
                    val index =
                        selectBankAccountList.indexOfFirst { it.type == uiAction.item.id.toInt() }
                    if (index in selectBankAccountList.indices) {
                        selectBankAccountList[index] =
                            selectBankAccountList[index].copy(
                                countryId = uiAction.item.locationId,
                                selected = uiAction.item
                            )
                    }
                    // Dependent selection rules after the changed one are reset
                    if (index != -1) for (i in (index + 1)..selectBankAccountList.lastIndex) {
                        // Only picker rules (entryType 2) are reset, and their emptied selections
                        // make the next click fetch again. With rules 107 then 108, picking a
                        // country clears the chosen bank and its bank list.
                        if (selectBankAccountList[i].entryType == 2) {
                            selectBankAccountList[i] =
                                selectBankAccountList[i].copy(
                                    countryId = uiAction.item.locationId,
                                    selected = null,
                                    selections = arrayListOf()
                                )
                        }
                    }
                    // Rows of type 110 and 109 are updated only when they exist.
                    if (uiAction.item.id == 107L) {
                        // A country pick gives the country-code row (110) the country's code, with
                        // its format as the regex.
                        val selectBankIndex =
                            selectBankAccountList.indexOfFirst { it.type == 110 }
                        if (selectBankIndex != -1) selectBankAccountList[selectBankIndex] =
                            selectBankAccountList[selectBankIndex].copy(
                                countryCode = uiAction.item.countryCode,
                                regex = uiAction.item.format
                            )
                        // The national id row (109) loses its bank code and gets a fresh random
                        // id, so the new copy never equals the old row.
                        val nationalId =
                            selectBankAccountList.indexOfFirst { it.type == 109 }
                        if (nationalId != -1) selectBankAccountList[nationalId] =
                            selectBankAccountList[nationalId].copy(
                                id = UUID.randomUUID().toString(),
                                bankCode = ""
                            )
                    }
                    // The selected item's value (its bank code) is copied into the type 109 row, and
                    // that row's regex is cleared.
                    if (uiAction.item.id == 108L) {
                        if (selectBankAccountList.any { it.type == 109 }) {
                            val index = selectBankAccountList.indexOfFirst { it.type == 109 }
                            if (index != -1) {
                                // Again a fresh random id, so this row always differs from its
                                // earlier copy.
                                selectBankAccountList[index] =
                                    selectBankAccountList[index].copy(
                                        id = UUID.randomUUID().toString(),
                                        regex = "",
                                        bankCode = uiAction.item.value
                                    )
                            }
                        }
                    }
                    // A new ArrayList is stored, so the state never shares the working list.
                    uiState.copy(accountRuleList = ArrayList(selectBankAccountList))
                }
            }

            is OnSaveClick -> loadContent(block = { saveReturnOption(uiAction.pageRuleEntityList) })
                .onSuccess { onReturnOptionSaved(it) }
                .launchIn(viewModelScope)

            is OnSelectionClick -> {
                // Set when the bank picker is opened before its parent has a selection. It then
                // blocks both the stored and the fetched choices.
                var isError = false
                // Looked up in bankAccountList, not accountRuleList: this is the entry whose type
                // equals the clicked rule's parentId.
                val addressId =
                    _uiState.value.bankAccountList.firstOrNull { it.type == uiAction.getPageRule.parentId }
                // Top-level picker entries (no parent, entryType 2). The check below applies only
                // when at least one of them exists.
                val parents = _uiState.value.bankAccountList.filter {
                    it.parentId == -1 && it.entryType == 2
                }
                // Example: clicking rule 108 while its parent entry has nothing selected sends
                // SelectFirstError naming the parent's placeholder, and no list is shown or
                // fetched.
                if (parents.isNotEmpty() && uiAction.getPageRule.type == 108 && addressId?.selected == null) {
                    val previousPageRule =
                        _uiState.value.bankAccountList.firstOrNull { it.type == uiAction.getPageRule.parentId }
                    val item = previousPageRule?.placeHolder
                    // A missing parent placeholder becomes an empty argument, so the message never
                    // holds null.
                    val message = stringResourceManager.getString(R.string.pleaseSelectFirst, item ?: "")
                    _event.trySend(SelectFirstError(message))
                    isError = true
                }
                if (isError.not()) {
                    // Choices already on the rule are shown again without a fetch. They stay until
                    // OnItemSelect clears them or showChoices replaces them.
                    if (uiAction.getPageRule.selections.isNotEmpty()) {
                        val event = ShowEntitySelectionDialog(
                            uiAction.getPageRule.selections,
                            uiAction.getPageRule.placeHolder
                        )
                        _event.trySend(event)
                    } else {
                        // Rule 107 fetches countries and rule 108 fetches banks. Any other type
                        // without choices does nothing.
                        val fetchList =
                            uiAction.getPageRule.type == 107
                        if (fetchList) {
                            // The click's position goes to the handler, so the result lands on the
                            // rule that was clicked.
                            loadContent(block = { bankAccountListLoader() })
                                .onSuccess { onBankAccountListLoaded(uiAction.position, it) }
                                .launchIn(viewModelScope)
                        }
                        val fetchAddressList = uiAction.getPageRule.type == 108
                        if (fetchAddressList) {
                            // The clicked rule's addressId is passed as the country whose banks
                            // are loaded.
                            loadContent(block = { addressLoader(uiAction.getPageRule.addressId) })
                                .onSuccess { onAddressListLoaded(uiAction.position, it) }
                                .launchIn(viewModelScope)
                        }
                    }
                }
            }
        }
    }

    /** The form's rules, once: each takes the geo-blocking flag, the country code rule (110) the current country's code. */
    private fun loadPageRules() {
        // Reached once, through sharedUiState's onStart. The result is cast, so a value that is
        // not a GetPageRule throws ClassCastException.
        loadContent { returnRepository.pageRules() }
            .onSuccess { loaded ->
                val pageRule = loaded as GetPageRule
                // The loaded rules replace the whole list. isGeoBlocking is taken from the current
                // state, which nothing in this class moves off false.
                _uiState.update { state ->
                    state.copy(accountRuleList = ArrayList(pageRule.getPageRuleList.map {
                        // Only the type 110 row gets a country code. Every other row's code is set
                        // to an empty string.
                        it.copy(isGeoBlocking = state.isGeoBlocking, countryCode = if (it.type == 110) countryHelper.countryCode() else "")
                    }))
                }
            }
            .launchIn(viewModelScope)
    }

    /** Saves the account that the rules' picked and typed entries make. */
    private fun saveReturnOption(rules: List<GetPageRulesUiModel>) =
        returnRepository.insertBankAccount(ArrayList(rules.mapNotNull { it.selected }))

    /** The saved account goes back to the return screen. */
    private suspend fun onReturnOptionSaved(saved: Any?) = _event.send(AddNewIban((saved as InsertBankAccountUiModel).bankAccount))

    /** The countries (rule 107's choices). */
    private fun bankAccountListLoader() = returnRepository.countries()

    /** The banks of the country [countryId] (rule 108's choices). */
    private fun addressLoader(countryId: Long) = returnRepository.banks(countryId)

    /** The countries become the choices of the rule at [position] (only while the current country is among them), shown in the picker. */
    private suspend fun onBankAccountListLoaded(position: Int, loaded: Any?) {
        val countries = loaded as FenriLixList
        // When the device's country is not in the list, this returns before storing choices or
        // showing a picker, so the click has no visible effect.
        if (countries.fenriLixList.none { it.countryId == countryHelper.countryId() }) return
        // Choices are tagged with the type of the first rule of entryType 5 or 2, or -1 if there
        // is none. With rules 107 then 108, both entryType 2, the tag is 107, which is how
        // OnItemSelect finds the country rule.
        val ruleType = _uiState.value.accountRuleList.firstOrNull { it.entryType == 5 || it.entryType == 2 }?.type?.toLong() ?: -1L
        // Each choice keeps its countryCode, which OnItemSelect later copies into rule 110.
        showChoices(position, countries.fenriLixList.map {
            LocationEntityUiModel(it.countryId, ruleType, it.countryName, countryCode = it.countryCode, ibanRegex = it.ibanRegex)
        })
    }

    /** The banks become the choices of the rule at [position], shown in the picker. */
    private suspend fun onAddressListLoaded(position: Int, loaded: Any?) {
        val banks = loaded as GetBankList
        // Unlike the country case, an entryType 2 rule matches here only as type 108, so with
        // rules 107 and 108 the banks are tagged 108. An earlier entryType 5 rule would still win.
        val ruleType = _uiState.value.accountRuleList
            .firstOrNull { it.entryType == 5 || (it.entryType == 2 && it.type == 108) }?.type?.toLong() ?: -1L
        // Each bank choice carries its bankCode along with its id and name.
        showChoices(position, banks.bankList.map { LocationEntityUiModel(it.bankId, ruleType, it.bankName, bankCode = it.bankCode) })
    }

    /**
     * Stores the choices on the rule, then reads that rule back from state to build the picker
     * event, so the dialog shows exactly what was stored.
     */
    private suspend fun showChoices(position: Int, choices: List<LocationEntityUiModel>) {
        _uiState.update { state ->
            val rules = state.accountRuleList.toMutableList()
            // An out-of-range position leaves the list unchanged. The read-back below then finds
            // no rule, and no dialog is sent.
            if (position in rules.indices) rules[position] = rules[position].copy(selections = choices)
            state.copy(accountRuleList = ArrayList(rules))
        }
        val rule = _uiState.value.accountRuleList.getOrNull(position) ?: return
        // send never suspends on this unlimited channel.
        _event.send(ShowEntitySelectionDialog(rule.selections, rule.placeHolder))
    }
}
