package app.feature.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.actions.AddressStateStartAction
import ui.loading.LoadingViewModel
import app.remote.ClientHolder
import app.remote.addToAddress
import api.SuccessResult
import delivery.form.AddressUiMapper
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class UpdateStoreAddressViewModel(
    val addressUseCase: ClientHolder,
    mapper: AddressUiMapper,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {

    /**
     * This is read once at construction from the "address" key and is null if the key is absent.
     */
    @JvmField internal val address: AddressUiModel? = savedStateHandle["address"]

    @JvmField internal val uiState = MutableStateFlow(
        UiState(
           null
        )
    )

    /**
     * With Lazily, AddressStateStartAction runs when the first collector arrives, and the upstream
     * then stays active for viewModelScope. Later collectors get the current value without running
     * the action again.
     */
    val uiStateFlow = uiState.onStart(AddressStateStartAction(this)).stateIn(
        viewModelScope,
        SharingStarted.Lazily, // first subscriber starts the upstream
        uiState.value
    )

    /**
     * The labels are built when the view model is constructed. The phoneNumber field here holds
     * the customer's first and last name joined by one space, not a number.
     */
    internal val labels = MutableStateFlow(
        ViewState(
            headerTitle = mapper.localizedStrings.getString(R.string.updateStore),
            receiverNameTitle = mapper.localizedStrings.getString(R.string.receiverNameSurname),
            receiverNumberTitle = mapper.localizedStrings.getString(R.string.receiverPhoneNumber),
            saveTitle = mapper.localizedStrings.getString(R.string.phoneDescriptionMessage),
            receiverName = mapper.localizedStrings.getString(R.string.save),
            phoneRequireErrorText = mapper.localizedStrings.getString(R.string.pleaseEnterYourPhoneNumber),
            phoneRegexErrorText = mapper.localizedStrings.getString(R.string.pleaseEnterValidPhoneNumber),
            areaCode =  mapper.customerSessionStore.getCustomer().phoneAreaCode,
            phonePattern = "",
            phoneRegex = "",
            informationForPhoneNumber =  mapper.customerSessionStore.getCustomer().phoneNumber,
            phoneNumber =  "${mapper.customerSessionStore.getCustomer().firstName} ${mapper.customerSessionStore.getCustomer().lastName}"

        )
    )

    /**
     * Same Lazily sharing as uiStateFlow: LabelsStartAction runs once, on the first collect.
     */
    val labelsFlow = labels.onStart(LabelsStartAction(this, mapper)).stateIn(
        viewModelScope,
        SharingStarted.Lazily, // first subscriber starts the upstream
        labels.value
    )

    /**
     * This is a rendezvous Channel, so send suspends until a collector takes the event. Each event
     * is delivered once; receiveAsFlow lets the view collect again when it is made anew.
     */
    private val events = Channel<OnAddressUpdate>()
    val eventsFlow = events.receiveAsFlow()

    /**
     * Saves the address with the receiver's name and phone (the save button) on the address
     * service; once saved, the screen is told with the updated address.
     */
    fun updateAddress(fullName: String, phoneNumber: String) {
        val current = address ?: return
        viewModelScope.launch {
            addressUseCase.addToAddress(current, fullName, phoneNumber).collect {
                if (it is SuccessResult) events.send(OnAddressUpdate(current.copy(fullName = fullName, phoneNumber = phoneNumber)))
            }
        }
    }

}
