/*
 * Drives an add-or-edit address form: rules, texts and one-shot events flow out as state and
 * shared flows, and the screen's actions come back through onEvent and a few helper entry points.
 * The address and the header and inline flags come from the SavedStateHandle. On the first
 * collection of stateOut, the state picks up the geo-blocking flag, the country code and the phone
 * pattern, then loads the address rules through one of two repository calls. Selections rewrite
 * rules inside uiState, and saving either updates the existing address or inserts a new one, with
 * the mapped result sent out as an event.
 */
package checkout.address2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.events.FeatureFlagReader
import ui.loading.LoadingViewModel as BaseViewModel
import app.checkout.address.AddressEntityChangeLambda
import app.common.CountryHelper
import app.config2.ConfigRepository
import app.language.LanguageStrings
import app.locale.LocalizedStrings
import app.product.CheckoutHelper
import app.remote.AddressRepository
import app.remote.CartRepository
import app.remote.CheckoutRepository
import app.remote.ProductFetcher
import app.session4.CustomerSessionStore
import checkout.analytics.AddressAnalyticsEvent
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType
import com.belrator.android.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import mapper.CheckoutMapper

class AddressViewModel(
    val stringResourceManager: LocalizedStrings,
    val addressRemoteRepository: AddressRepository,
    val addressValidator: ProductFetcher,
    val addressTypes: CheckoutRepository,
    val postalCodeFormatter: CheckoutHelper,
    val addressRepository: AddressEntityChangeLambda,
    val countryHelper: CountryHelper,
    val authManager: CustomerSessionStore,
    val cartRepository: CartRepository,
    val addressAnalytics: AnalyticsTracker,
    val toggleManager: FeatureFlagReader,
    val configManager: ConfigRepository,
    languageStrings: LanguageStrings,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Both flags are read from saved state only on first access, falling back to DEFAULT and false
     * when the key is absent.
     */
    val headerType: AddAddressHeaderType by lazy {
        savedStateHandle.get<AddAddressHeaderType>("HEADER_TYPE_KEY") ?: AddAddressHeaderType.DEFAULT
    }

    val isInline: Boolean by lazy {
        savedStateHandle.get<Boolean>("IS_INLINE_KEY") ?: false
    }

    /**
     * Single mutable source of form state that starts from fixed defaults; the values the screen
     * depends on are filled in by stateOut's onStart, and every later change goes through update
     * with copy.
     */
    val uiState = MutableStateFlow(
        AddAddressUiState(
            emptyList(),
            true,
            AddAddressHeaderType.DEFAULT,
            false,
            "",
            "",
            "",
            "",
            arrayListOf(),
            false
        )
    )

    /**
     * onStart runs when stateOut first gets a collector; with SharingStarted.Lazily the upstream
     * starts once and then stays active in viewModelScope, so this setup and the rule load do not
     * repeat for later collectors.
     */
    val stateOut: StateFlow<AddAddressUiState> = uiState.onStart {
        uiState.update { state ->
            state.copy(
                isInline = isInline,
                addAddressHeaderType = headerType,
                isGeoBlockingEnabled = toggleManager.isFlagEnabled("isGeoBlockingEnabled"),
                // The config carries no phone country code; the phone field takes the current country's
                countryCode = countryHelper.countryCode(),
                phonePattern = configManager.getCommonConfig().phoneConfig.phonePattern,
            )
        }
        // The branch reads the flag written just above, so that update must come first; with
        // geo-blocking on, the rules come from getGeoBlockedAddressRules instead of
        // loadAddressRules.
        if (uiState.value.isGeoBlockingEnabled) {
            request { addressRemoteRepository.getGeoBlockedAddressRules() }
                .onEach { rules -> uiState.update { it.copy(addressRules = rules) } }
                .launchIn(viewModelScope)
        } else {
            loadAddressRules()
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = uiState.value
    )

    /**
     * Declared after stateOut but read only from its onStart through loadAddressRules, which needs
     * a collector and so runs after construction; without a saved address a default AddressUiModel
     * is used.
     */
    val address = savedStateHandle.get<AddressUiModel>("ADDRESS_KEY") ?: AddressUiModel()

    val texts: StateFlow<AddAddressTexts>

    /**
     * Texts are resolved once at construction; the edit title is editAddress when the address has
     * a title and addNewAddress otherwise, so a blank addressTitle yields the add-new wording.
     */
    init {
        val strings = languageStrings.strings
        val editTitle = if (address.addressTitle.isNotEmpty()) {
            strings.getString(R.string.editAddress)
        } else {
            strings.getString(R.string.addNewAddress)
        }
        val saveLabel = strings.getString(R.string.save)
        val cancelLabel = strings.getString(R.string.cancelIt)
        val newAddressLabel = strings.getString(R.string.addNewAddress)
        val spotlightInfo = strings.getString(R.string.spotlightInfoText)
        val headerTitle = strings.getString(R.string.addNewAddress)
        // Keyed by string resource id so the screen can look up formatting pieces by their
        // R.string value.
        val formattedTexts = buildMap {
            put(R.string.slashBetweenTwoWord_android, strings.getString(R.string.slashBetweenTwoWord_android))
        }
        texts = MutableStateFlow(
            AddAddressTexts(
                editTitle,
                saveLabel,
                cancelLabel,
                newAddressLabel,
                spotlightInfo,
                headerTitle,
                formattedTexts
            )
        ).asStateFlow()
    }

    /**
     * No replay and a one-slot buffer with DROP_OLDEST: tryEmit never suspends or fails, an event
     * sent with no collector is lost, and a second event arriving before a slow collector takes
     * the first replaces it.
     */
    val eventsOut = MutableSharedFlow<UiEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<UiEvent> = eventsOut.asSharedFlow()

    /** The events under the names the screen and its collector read them by. */
    val uiEvent: SharedFlow<UiEvent> get() = events

    /** The address look-ups under the name a rule's dropdown load reads them by (pelsabex.ActionDispatcher kind 9). */
    val addressRuleRepository: AddressRepository get() = addressRemoteRepository

    /** The country helper under the name the rules' reload reads it by (pelsabex.ActionDispatcher kind 8). */
    val countrySettings: CountryHelper get() = countryHelper
    /**
     * A further read-only view of the same events flow.
     */
    val eventsIn: SharedFlow<UiEvent> get() = events

    /** The save button the sheet pressed last: SAVE_SELECT_ADDRESS also selects the saved address. */
    var saveAddressType = AddressAction.SaveAddressType.SAVE_ADDRESS

    /**
     * The sheet's save buttons: the screen checks its fields, then saves their values, or the
     * edited address is updated (OnSaveClick); invalid fields show their errors (OnValidationError).
     */
    fun addressRuleSaveProcess(type: AddressAction.SaveAddressType) {
        // The type is stored before the validation request goes out, so it is already in place
        // when the screen reacts to ValidateAddressForm.
        saveAddressType = type
        eventsOut.tryEmit(ValidateAddressForm)
    }

    /** A location picked in the selection sheet. */
    fun onLocationSelected(location: LocationEntityUiModel) = onEvent(OnItemSelect(location))

    /** A phone code picked from [phoneCodes] in the phone code sheet: the phone field takes its area code. */
    @Suppress("UNUSED_PARAMETER")
    fun onPhoneCodeSelected(phoneCodes: List<LocationEntityUiModel>, phoneCode: LocationEntityUiModel) {
        uiState.update { it.copy(areaCode = phoneCode.name) }
    }

    fun loadAddressRules() {
        // An address whose addressId is 0 or less is passed as null; a positive id passes the
        // whole address, and each emitted result replaces addressRules.
        request { addressRemoteRepository.getAddressRules(address.takeIf { it.addressId > 0L }) }
            .onEach { rules -> uiState.update { it.copy(addressRules = rules) } }
            .launchIn(viewModelScope)
    }

    fun onEvent(event: AddressEvent) {
        when (event) {
            is OnSelectionClick -> {
                // The parent is the rule whose id equals this rule's parentId; it is null when no
                // rule matches.
                val parentRule = uiState.value.addressRules.firstOrNull { it.id == event.addressRule.parentId }
                val hint = event.hint
                val addressRule = event.addressRule
                val locations = addressRule.locations
                val parentId = addressRule.parentId
                // Type 2 rules depend on their parent rule, which has to be selected first
                if (addressRule.type == 2 && parentId > 0 && parentRule?.selectedLocation == null) {
                    val parentTitle = uiState.value.addressRules.firstOrNull { it.id == parentId }?.title
                    // When the parent is not in the list its title is null and the message gets an
                    // empty string instead.
                    val message = stringResourceManager.getFormattedString(R.string.pleaseSelectFirst, parentTitle ?: "")
                    eventsOut.tryEmit(ShowError(message))
                    return
                }
                // Rules without preloaded locations fetch them with the parent's selected location
                // id, which is null when there is no selected parent; the sheet opens only once
                // that request emits.
                if (locations.isEmpty()) {
                    request { addressValidator.getLocations(addressRule, parentRule?.selectedLocation?.id) }
                        .onEach { loaded -> eventsOut.tryEmit(OpenSelectionSheet(loaded, hint)) }
                        .launchIn(viewModelScope)
                    return
                }
                eventsOut.tryEmit(OpenSelectionSheet(locations, hint))
            }

            is OnItemSelect -> {
                val location = event.item
                uiState.update { state ->
                    val rules = state.addressRules.toMutableList()
                    // ruleId is a Long narrowed to Int to match rule ids. When nothing matches,
                    // index is -1 and no rule changes.
                    val index = rules.indexOfFirst { it.id == location.ruleId.toInt() }
                    if (index >= 0 && index < rules.size) {
                        rules[index] = rules[index].copy(selectedLocation = location)
                    }
                    // Dependent rules after the changed one lose their options and selection
                    if (index != -1) for (i in index + 1 until rules.size) {
                        if (rules[i].type == 2) {
                            rules[i] = rules[i].copy(locations = ArrayList(), selectedLocation = null)
                        }
                    }
                    // Copying into a new ArrayList gives the state a fresh list instance.
                    state.copy(addressRules = ArrayList(rules))
                }
            }

            is OnSaveClick -> {
                val addressId = address.addressId
                // A positive id updates the existing address, otherwise a new address is saved;
                // either response address is mapped by CheckoutMapper and sent as OnAddressUpdate
                // or OnAddressInsert.
                if (addressId > 0L) {
                    val addressEntities = event.addressEntityList
                    request { addressRepository.updateAddress(addressId, addressEntities) }
                        .onEach { saved -> eventsOut.tryEmit(OnAddressUpdate(CheckoutMapper.toAddressUiModel(saved.response.address))) }
                        .launchIn(viewModelScope)
                    return
                }
                val addressEntities = event.addressEntityList
                request { addressTypes.saveAddress(addressEntities) }
                    .onEach { saved -> eventsOut.tryEmit(OnAddressInsert(CheckoutMapper.toAddressUiModel(saved.response.address))) }
                    .launchIn(viewModelScope)
            }

            is OnValidationError -> eventsOut.tryEmit(ShowError(event.errorString))

            is OnAnalyticsEvent -> {
                addressAnalytics.track(AddressAnalyticsEvent(event.name))
            }

            is OnRadioButtonSelected -> {
                uiState.update { state ->
                    val rules = state.addressRules.toMutableList()
                    // The rule is matched by id, and when no rule matches the state is returned
                    // unchanged.
                    val index = rules.indexOfFirst { it.id == event.addressRule.id }
                    if (index >= 0 && index < rules.size) {
                        val addressRule = event.addressRule
                        rules[index] = rules[index].copy(selectedLocation = addressRule.selectedLocation)
                        val location = addressRule.selectedLocation
                        // Rules 120, 121 and 122 are only enabled for location 221
                        val isEnabled = location != null && location.ruleId == 221L
                        rules.forEachIndexed { i, rule ->
                            if (listOf(120, 121, 122).contains(rule.id)) {
                                // Disabled region rules also drop their selection, while enabled
                                // ones keep whatever they had.
                                rules[i] = rule.copy(
                                    selectedLocation = if (isEnabled) rule.selectedLocation else null,
                                    isEnabled = isEnabled
                                )
                            }
                        }
                        state.copy(addressRules = ArrayList(rules), areRegionFieldsEnabled = isEnabled)
                    } else {
                        state
                    }
                }
            }

            is OnSubmitClick -> {
                // Reads stateOut rather than uiState; both hold the same values once stateOut is
                // collected, but before its first collector stateOut.value is the snapshot taken
                // at construction.
                val addressEntities = stateOut.value.addressEntities
                val list = postalCodeFormatter.buildAddressList(addressEntities)
                eventsOut.tryEmit(SendAddressEntities(list))
            }

            is OnFieldValuesChanged -> {
                // Only rule 104 changes: it takes the typed text, prefix and suffix and loses any
                // selected location, and the new list is built from the current value and then
                // written in one update.
                val rules = uiState.value.addressRules.map { rule ->
                    if (rule.id == 104) {
                        rule.copy(
                            text = event.text,
                            prefix = event.prefix,
                            suffix = event.suffix,
                            selectedLocation = null
                        )
                    } else {
                        rule
                    }
                }
                uiState.update { it.copy(addressRules = rules) }
            }
        }
    }
}
