/*
 * Backs the checkout address form: it reads navigation arguments from the saved state, holds the
 * whole form in one UiState flow, and sends one-off effects such as dialogs and errors through an
 * unlimited channel. Screen calls all funnel into handleEvent, which either rewrites the address
 * rules (phone prefix, dropdown options, selections, billing visibility) through atomic updates,
 * or asks a repository for data and then sends an effect. A save request first fills the city,
 * county, neighborhood and district ids from the geo-blocking helper's first emitted entities. It
 * then creates an address, updates one, or re-addresses an order, depending on the address's mode.
 */
package app.checkout.address

import country.CountryHelper

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.events.FeatureFlagReader
import app.locale.LocalizedStrings
import app.remote.AddressRepository
import app.remote.CartRepository
import com.lcw.feature.checkout.domain.model.address.CustomerAddresses
import util.onSuccess
import app.remote.CheckoutRepository
import app.remote.ProductFetcher
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import java.util.ArrayList

@HiltViewModel
class AddressViewModel @Inject constructor(
    private val stringResourceManager: LocalizedStrings,
    private val shippingAddressRepository: ProductFetcher,
    private val countryRepository: CheckoutRepository,
    private val addressRepository: CartRepository,
    private val geoBlockingHelper: GeoBlockingHelper,
    private val countryHelper: CountryHelper,
    private val toggleManager: FeatureFlagReader,
    private val addressRuleRepository: AddressRepository,
    private val addressFormUseCase: AddressRepository,
    private val addressListUseCase: AddressRepository,
    private val addressDeleteUseCase: ProductFetcher,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Falls back to an empty AddressUiModel when no address was passed, so the state always holds
     * a non-null address.
     */
    private val shippingAddress =
        savedStateHandle.get<AddressUiModel>("SHIPPING_ADDRESS_KEY") ?: AddressUiModel()
    /**
     * Each navigation argument is null when the caller did not set it; later code supplies its own
     * defaults.
     */
    private val orderId: Long? = savedStateHandle.get<Long>("ARG_ORDER_ID")
    private val orderNumber: String? = savedStateHandle.get<String>("ARG_ORDER_NUMBER")
    private val isSameAddress: Boolean? = savedStateHandle.get<Boolean>("ARG_IS_SAME_ADDRESS")
    private val addressChangeableType: String? = savedStateHandle.get<String>("ARG_ORDER_ADDRESS_CHANGEABLE_TYPE")
    private val otherAddressId: Long? = savedStateHandle.get<Long>("ARG_OTHER_ADDRESS_ID")
    private val isShippingAddress: Boolean? = savedStateHandle.get<Boolean>("ARG_IS_SHIPPING_ADDRESS")

    /**
     * The single source of form state; every change goes through update so that concurrent writers
     * do not lose each other's edits.
     */
    private val uiStateFlow = MutableStateFlow(
        UiState(emptyList(), null, emptyList(), emptyList(), shippingAddress)
    )
    /**
     * Eagerly shared from the view model's scope with the current value as its seed, so uiState
     * mirrors uiStateFlow from construction onward.
     */
    val uiState = uiStateFlow.onStart {
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, uiStateFlow.value
    )

    /**
     * Built once from localized strings, with no writer, so the button titles and the separator
     * text never change for the life of this view model.
     */
    val countryState = MutableStateFlow(ViewState(
        stringResourceManager.getString(R.string.save),
        stringResourceManager.getString(R.string.cancel),
        adapterStringMap = buildMap {
            put(R.string.slashBetweenTwoWord_android, stringResourceManager.getString(R.string.slashBetweenTwoWord_android))
        }
    )).asStateFlow()

    /**
     * An unlimited buffer: trySend queues each effect until a collector receives it.
     */
    private val effectChannel = Channel<AddressEffect>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to only one collector, so a second observer would split the
     * effects rather than see them all.
     */
    val effectFlow = effectChannel.receiveAsFlow()

    init {
        // An order's form offers the customer's delivery addresses; the one chosen is the order's
        // new address, so it keeps the order's flag.
        if (shippingAddress.isOrderDetailModel) CartRepository.observeAddressById(addressRepository, 1L)
            .onSuccess<CustomerAddresses> { loaded ->
                uiStateFlow.update { it.copy(addressList = loaded.customerAddressList.map { a -> a.copy(isOrderDetailModel = true) }) }
            }.launchIn(viewModelScope)
    }

    /** An error for the screen to show (the address request's error handler sends the server's). */
    suspend fun showError(error: AddressEffect) = effectChannel.send(error)

    /** The form fragment's names for the same flow and entry points. */
    val effects get() = effectFlow

    /**
     * All public entry points below reduce to handleEvent, so new screen actions only need a new
     * event branch.
     */
    fun onEvent(event: AddressEvent) = handleEvent(event)

    fun onSelectAddressClick() = handleEvent(AddressSheetRequest)

    /**
     * Saves whatever address the state holds at the moment of the click.
     */
    fun onSaveClick() = handleEvent(AddressSaveRequest(uiStateFlow.value.address))

    /** The address picked in the selection sheet, under the key the sheet sets it with. */
    fun onSelectedAddressResult(bundle: Bundle) =
        handleEvent(AddressEvent.Selected(bundle.getLong("ARG_SELECTED_ADDRESS", -1L)))

    /**
     * The address selection blocks' (app.checkout.remote.CheckoutCoroutine kinds 1 and 2) names:
     * the form's state, its flags, and the pick they hand on once the state holds it. The
     * geo-blocked pick is the same pick: the form applies its geo-blocking entries when it saves.
     */
    val mutableUiState get() = uiStateFlow
    /**
     * Exposes the same reader that handleEvent consults for the mobile-phone flag.
     */
    val featureFlags get() = toggleManager

    fun onAddressSelected(address: AddressUiModel) = handleEvent(AddressEvent.Selected(address.id))

    /**
     * Applies the same id lookup as a plain selection.
     */
    fun onAddressSelectedWithGeoBlocking(address: AddressUiModel) = onAddressSelected(address)

    fun saveAddress(address: AddressUiModel) {
        // Only success is acted on: the form's callback runs after the save, while error and
        // loading results are ignored here.
        loadContent {
            addressFormUseCase.saveAddress(address)
        }.onEach { result ->
            result.onSuccess {
                addressFormUseCase.callback?.onAfter()
            }.onError {}.onLoading {}
        }.launchIn(viewModelScope)
    }

    fun updateAddress(address: AddressUiModel) {
        loadContent {
            addressFormUseCase.updateAddress(address)
        }.onEach { result ->
            result.onSuccess {
                // Both invalidations run before the callback, so anything the callback triggers
                // sees the changed address.
                countryRepository.invalidateUserInfo()
                addressRepository.invalidateCartDetail()
                addressFormUseCase.callback?.onAfter()
            }.onError {}
        }.launchIn(viewModelScope)
    }

    /**
     * An order's address: this tab's address (delivery or billing) becomes [address], the other tab's
     * stays; once the order keeps it, the screen is told.
     */
    fun updateOrderAddress(address: AddressUiModel) {
        // Example: on the shipping tab with address.id 5 and otherAddressId 9, shipping is 5 and
        // billing is 9; a null or false isShippingAddress swaps them, giving 9 and 5.
        val (shipping, billing) = if (isShippingAddress == true) address.id to otherAddressId else otherAddressId to address.id
        // A missing order id is sent as -1; OrderAddressUpdated is sent only on a Success result,
        // so failures stay silent to the screen.
        shippingAddressRepository.fetchPage(orderId ?: -1L, shipping, billing, null, false, orderNumber)
            .onEach { if (it is result.Success<*>) effectChannel.send(OrderAddressUpdated) }
            .launchIn(viewModelScope)
    }

    fun loadCountries() {
        // The countries result is not written into the state; only the loading wrapper sees it.
        loadContent {
            addressListUseCase.getCountries()
        }.onEach { result ->
            result.onSuccess {
            }.onError {}.onLoading {}
        }.launchIn(viewModelScope)
    }

    /**
     * Either rewrites uiStateFlow synchronously or starts a request and sends an effect, depending
     * on the event.
     */
    fun handleEvent(event: AddressEvent) {
        when (event) {
            is AddressEvent.Selected -> {
                // An id that is not in the list (-1 when none came back) keeps the current address.
                uiStateFlow.update { state ->
                    state.addressList.find { it.id == event.addressId }?.let { state.copy(address = it) } ?: state
                }
            }
            is AddressSheetRequest -> {
                effectChannel.trySend(
                    ShowAddressSelectionBottomSheet(uiStateFlow.value.addressList, uiStateFlow.value.address)
                )
            }
            is OnUpdatePhoneFieldWithGeoData -> {
                // 104 is the rule type of the mobile phone field
                val addressRules = uiStateFlow.value.addressRules.map {
                    if (it.type == 104) {
                        // Only the phone rule changes; every other rule is returned as the same
                        // instance.
                        it.copy(prefix = event.phonePrefix, hintPattern = event.pattern, regex = event.phoneRegex)
                    } else {
                        it
                    }
                }
                // The new list is built from the value read above and then written, so a change
                // made in between is replaced.
                uiStateFlow.update { it.copy(addressRules = addressRules) }
            }
            is OnSelectionClick -> {
                val parentField =
                    uiStateFlow.value.addressRules.find { it.type == event.addressRule.parentType }
                val hint = event.addressRule.placeHolder
                val items = event.addressRule.selections
                val type = event.addressRule.type
                val parentType = event.addressRule.parentType

                // Rule type 2 (the district) can only be opened once its parent field has a selection
                if (type == 2 && parentType > 0 && parentField?.selected == null) {
                    val title = uiStateFlow.value.addressRules.find { it.type == parentType }?.title.orEmpty()
                    val msg = stringResourceManager.formatString(R.string.pleaseSelectFirst, title)
                    effectChannel.trySend(SelectFirstError(msg))
                    return
                }

                // With no cached options, the options are fetched by rule type, stored in the
                // state and then shown; otherwise the cached list is shown straight away.
                if (items.isEmpty()) {
                    val position = event.position
                    loadContent {
                        addressRuleRepository.getAddressRuleOptions(type)
                    }.onEach { result ->
                        result.onSuccess { answer ->
                            @Suppress("UNCHECKED_CAST")
                            val list = answer as ArrayList<LocationEntityUiModel>
                            uiStateFlow.update { state ->
                                val updatedRules = state.addressRules.map { rule ->
                                    if (rule.type == position + 1 && rule.entryType == 2) {
                                        rule.copy(selections = list)
                                    } else {
                                        rule
                                    }
                                }
                                state.copy(addressRules = updatedRules)
                            }
                            effectChannel.trySend(ShowAddressEntitySelectionDialog(list, hint))
                        }
                    }.launchIn(viewModelScope)
                } else {
                    effectChannel.trySend(ShowAddressEntitySelectionDialog(items, hint))
                }
            }
            is OnChangeField -> {
                // an address that already has an id is updated, otherwise a new one is created
                if (uiStateFlow.value.address.customerAddressId > 0L) {
                    val addressId = uiStateFlow.value.address.customerAddressId
                    val addressRules = event.addressRules
                    // The request's outcome is not inspected; the early return keeps the create
                    // path from also running.
                    loadContent {
                        addressRuleRepository.updateAddress(addressId, addressRules)
                    }.onEach {
                    }.launchIn(viewModelScope)
                    return
                }
                val addressRules = event.addressRules
                // Reads the country from the mirrored uiState; a null country is still passed on
                // to createAddress.
                val countryId = uiState.value.selectedCountry?.countryId
                loadContent {
                    addressRuleRepository.createAddress(addressRules, countryId)
                }.onEach {
                }.launchIn(viewModelScope)
            }
            is OnItemSelect -> {
                val item = event.item
                uiStateFlow.update { oldUiState ->
                    val addressRuleList = oldUiState.addressRules.toMutableList()
                    val addressRuleIndex =
                        addressRuleList.indexOfFirst { it.type == item.addressEntityId.toInt() }
                    if (addressRuleIndex >= 0 && addressRuleIndex < addressRuleList.size) {
                        val oldAddressRule = addressRuleList[addressRuleIndex]
                        addressRuleList[addressRuleIndex] = oldAddressRule.copy(selected = item)
                    }
                    // dropdowns after the changed field lose their options
                    for (index in (if (addressRuleIndex < 0) addressRuleList.size else addressRuleIndex + 1)..<addressRuleList.size) {
                        if (addressRuleList[index].entryType == 2) {
                            val oldAddressItem = addressRuleList[index]
                            addressRuleList[index] =
                                oldAddressItem.copy(selections = ArrayList())
                        }
                    }
                    // A fresh ArrayList gives the state a new list instead of the mutable working
                    // copy.
                    oldUiState.copy(addressRules = ArrayList(addressRuleList))
                }
            }
            is OnRadioButtonSelected -> {
                uiStateFlow.update { oldUiState ->
                    val addressRuleList = oldUiState.addressRules.toMutableList()
                    val addressRuleIndex =
                        addressRuleList.indexOfFirst { it.type == event.addressRule.type }
                    var address = oldUiState.address
                    if (addressRuleIndex >= 0 && addressRuleIndex < addressRuleList.size) {
                        val oldAddressRule = addressRuleList[addressRuleIndex]
                        addressRuleList[addressRuleIndex] =
                            oldAddressRule.copy(selected = event.addressRule.selected)

                        val selectedBillingOption = event.addressRule.selected
                        // Only entity id 221 makes isSameAddress true; any other option, or none,
                        // makes it false.
                        val isSameAddress = selectedBillingOption?.addressEntityId == 221L

                        val billingTypes =
                            listOf(
                                120,
                                121,
                                122
                            )
                        addressRuleList.forEachIndexed { index, rule ->
                            if (rule.type in billingTypes) {
                                // Billing rules are shown only when isSameAddress is true, and
                                // keep a prior selection only in that case; otherwise they are
                                // hidden and cleared.
                                val keepSelection = isSameAddress && rule.selected != null
                                addressRuleList[index] =
                                    rule.copy(
                                        selected = if(keepSelection) rule.selected else null,
                                        isVisible = isSameAddress
                                    )
                            }
                        }
                        // If the radio rule is not found, the address and the rules are left as
                        // they were.
                        address = oldUiState.address.copy(isDefaultBillingAddress = isSameAddress)
                    }
                    oldUiState.copy(
                        addressRules = ArrayList(addressRuleList),
                        address = address
                    )
                }
            }
            is AddressSaveRequest -> {
                // Runs in a coroutine because first() suspends until the geo-blocking helper
                // emits.
                viewModelScope.launch {
                    // The flag is read at each save, so a flag change applies to the next save.
                    event.addressItem.sameAsPhoneNumber = toggleManager.isFlagEnabled("AlwaysUseMobilePhoneForAddress")
                    geoBlockingHelper.addressEntityState.first().let { addressEntity ->
                        event.addressItem.cityId = addressEntity[AddressRuleType.DROPDOWN_CITY]?.addressEntityId ?: event.addressItem.cityId
                        event.addressItem.countyId = addressEntity[AddressRuleType.DROPDOWN_DISTRICT]?.addressEntityId ?: event.addressItem.countyId
                        event.addressItem.neighborhoodId = addressEntity[AddressRuleType.DROPDOWN_DISTRICT_NEIGHBORHOOD]?.addressEntityId ?: event.addressItem.neighborhoodId
                        event.addressItem.districtId = addressEntity[AddressRuleType.DROPDOWN_DISTRICT]?.addressEntityId ?: event.addressItem.districtId
                    }
                    // The dispatch happens after the geo ids are filled, so the request carries
                    // them; Mode.NONE sends nothing.
                    when (event.addressItem.getMode()) {
                        Mode.CREATE -> {
                            saveAddress(event.addressItem.toAddress())
                        }
                        Mode.UPDATE -> {
                            updateAddress(event.addressItem.toAddress())
                        }
                        Mode.ORDER -> {
                            updateOrderAddress(event.addressItem.toAddress())
                        }
                        Mode.NONE -> {

                        }
                    }
                }
            }
        }
    }
}
