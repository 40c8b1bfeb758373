/*
 * Runs the store address form: UiEvent inputs pass through onEvent, which updates the selection
 * held in state or sends one-off ViewEvent effects that the view handles. Cities and counties are
 * fetched on demand and offered in a picker. Choosing a county tells the view to load that
 * county's stores. A save first checks the name, phone and store. It then either stores the
 * address at the server or hands the store back, depending on the shouldSaveAddress argument.
 */
package app.checkout.address8

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import purchase.PurchaseItemUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.belrator.android.R
import app.util.flow.onSuccess
import app.remote.CheckoutRepository
import app.remote.ClientHolder
import app.remote.saveStoreAddress
import app.remote.ConfigHolder
import events.ValidationErrorEvent
import extensions.orDefault
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState as TempStore
import ui.loading.LoadingViewModel
import javax.inject.Inject

class AddStoreAddressViewModel @Inject constructor(
    private val getAddressUseCase: CheckoutRepository,
    private val saveAddressUseCase: ConfigHolder,
    private val stringResourceManager: LocalizedStrings,
    private val storeUseCase: ClientHolder,
    private val analytics: AnalyticsTracker,
    tempStore: TempStore,
    stateHandle: SavedStateHandle,
    addStoreAddressStrings: AddStoreAddressStrings,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Lazy and compared with true, so a missing or null argument reads as false and the store is
     * handed back unsaved.
     */
    private val shouldSaveAddress by lazy { savedStateHandle.get<Boolean>("shouldSaveAddress") == true }

    private val isMpStore = stateHandle.get<Boolean>("isMpStore")
    private val isStoreActive = stateHandle.get<Boolean>("isStoreActive")

    /**
     * Read once at construction from the checkout saved state; a missing entry gives an empty
     * list, so the duplicate check below never matches.
     */
    @Suppress("UNCHECKED_CAST")
    private val addressList = (tempStore.items["addressList"] as List<AddressUiModel>?).orEmpty()

    /**
     * Starts with empty lists, nothing selected and the group flag off.
     */
    private val _state = MutableStateFlow(UiState(arrayListOf(), null, arrayListOf(), null, null, false))
    /**
     * Started eagerly with the current value, so state.value is up to date even before the view
     * collects it.
     */
    val state = _state.asStateFlow().stateIn(viewModelScope, SharingStarted.Eagerly, _state.value)

    /**
     * Labels are resolved once here; the receiver name joins the current user's first and last
     * names with a space.
     */
    private val _uiState = MutableStateFlow(
        with(addStoreAddressStrings) {
            AddStoreViewState(
                strings.getString(R.string.addNewStore),
                strings.getString(R.string.city),
                strings.getString(R.string.county),
                strings.getString(R.string.selectCity),
                strings.getString(R.string.selectCounty),
                strings.getString(R.string.findNearStores),
                strings.getString(R.string.list),
                strings.getString(R.string.map),
                strings.getString(R.string.receiverNameSurname),
                "${userManager.currentUser().firstName} ${userManager.currentUser().lastName}",
                strings.getString(R.string.receiverPhoneNumber),
                strings.getString(R.string.phoneDescriptionMessage),
                strings.getString(R.string.chooseStore),
                userManager.currentUser().phoneNumber,
                strings.getString(R.string.pleaseEnterYourPhoneNumber),
                strings.getString(R.string.pleaseEnterValidPhoneNumber),
                "",
                "",
                userManager.currentUser().phoneAreaCode
            )
        }
    )
    val uiState = _uiState.onStart { }.stateIn(viewModelScope, SharingStarted.Eagerly, _uiState.value)

    /**
     * An unlimited buffer: send and trySend queue each effect until the view collects it.
     */
    private val effectChannel = Channel<ViewEvent>(Channel.UNLIMITED)
    /**
     * consumeAsFlow lets the channel be collected only once, so each effect reaches a single
     * collector.
     */
    val effects = effectChannel.consumeAsFlow()

    fun onEvent(event: UiEvent) {
        when (event) {
            OnCityClick -> {
                // The fetched cities are stored before the picker opens; the view's sheet sends
                // the choice back as OnItemSelect.
                loadingFlow { getAddressUseCase.getCities() }
                    .onSuccess { cities ->
                        _state.update { it.copy(cities = cities) }
                        effectChannel.send(
                            ShowAddressEntitySelectionDialog(cities, stringResourceManager.getString(R.string.selectCity))
                        )
                    }
                    .launchIn(viewModelScope)
            }

            OnCountyClick -> {
                val selectedCity = state.value.selectedCity
                // a county can only be picked once a city is selected
                if ((selectedCity?.id).orDefault() == -1L) {
                    effectChannel.trySend(OnError(stringResourceManager.getString(R.string.pleaseSelectCity)))
                    return
                }
                // The county fetch uses the selected city's id, read again from state.
                loadingFlow { getAddressUseCase.getCounties((state.value.selectedCity?.id).orDefault()) }
                    .onSuccess { counties ->
                        _state.update { it.copy(counties = counties) }
                        effectChannel.send(
                            ShowAddressEntitySelectionDialog(counties, stringResourceManager.getString(R.string.selectCounty))
                        )
                    }
                    .launchIn(viewModelScope)
            }

            is OnItemSelect -> {
                when (event.item.addressEntityType) {
                    // city
                    3L -> {
                        // A new city clears the county and store, so no store from a different
                        // city stays selected.
                        _state.update {
                            it.copy(selectedCity = event.item, selectedCounty = null, selectedStore = null)
                        }
                    }

                    // county
                    4L -> {
                        // A new county clears the previously chosen store.
                        _state.update { it.copy(selectedCounty = event.item, selectedStore = null) }
                        // Read after the update, so the ids include the new county; for example,
                        // city 34 with county 7 sends OnCountyChanged(34, 7), which the view turns
                        // into FetchStores(34, 7) on the map.
                        val cityId = (_state.value.selectedCity?.id).orDefault()
                        val countyId = (_state.value.selectedCounty?.id).orDefault()
                        effectChannel.trySend(OnCountyChanged(cityId, countyId))
                    }

                    else -> {}
                }
            }

            is OnStoreSelected -> {
                // Kept for the save step, which checks that it is non-null.
                _state.update { it.copy(selectedStore = event.store) }
                viewModelScope.launch { }
            }

            OnShowGroupClick -> {
                viewModelScope.launch { }
                // Clears every selection and turns the group flag on.
                _state.update {
                    it.copy(selectedCity = null, selectedCounty = null, selectedStore = null, shouldShowGroup = true)
                }
            }

            is OnSaveClick -> {
                val name = event.name
                val phoneNumber = event.phoneNumber
                // Both flags are computed by the view from its input fields before the save event
                // is sent.
                val isValid = event.nameValid && event.phoneNumberValid
                val isStoreSelected = state.value.selectedStore != null
                if (!isStoreSelected || !isValid) {
                    // The effect carries only whether a store was chosen; for example, with a
                    // store chosen but an invalid phone, it is ShowSaveValidation(true), and the
                    // view shows no store message.
                    effectChannel.trySend(ShowSaveValidation(isStoreSelected))
                    return
                }

                if (shouldSaveAddress) {
                    val store: PurchaseItemUiModel? = state.value.selectedStore
                    if (store != null) {
                        // Matches on store id; a duplicate sends StoreAddressAlreadyExists, which
                        // makes the view close without saving.
                        if (addressList.any { it.storeId == store.id }) {
                            effectChannel.trySend(StoreAddressAlreadyExists)
                            return
                        }
                        // The saved address goes out as OnAddressInsert; the view passes it to its
                        // callback and closes.
                        loadingFlow { storeUseCase.saveStoreAddress(store, name, phoneNumber) }
                            .onSuccess { address -> effectChannel.send(OnAddressInsert(address)) }
                            .launchIn(viewModelScope)
                    }
                } else {
                    // No server call is made on this path; the chosen store is sent back as an
                    // effect.
                    state.value.selectedStore?.let { effectChannel.trySend(OnStoreSelectedEffect(it)) }
                }
            }

            is OnValidationError -> {
                // Validation messages are only logged to analytics here; the state is left
                // unchanged.
                analytics.logEvent(ValidationErrorEvent(event.errorMessage))
            }
        }
    }
}
