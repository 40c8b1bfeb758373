/*
 * Backs the customer address screen: construction starts collecting the addresses into a private
 * state flow, and uiState exposes a mapped copy whose delivery method and empty flag follow the
 * list. onAction edits that list locally through updateState, calls the repository only for
 * confirmed deletes, and otherwise sends one-shot events through a buffered channel that the
 * screen collects. Screen texts are read once into viewState, and the current list is put in
 * tempStore before any add or edit dialog event is sent.
 */
package app.checkout.address5

import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import deliverytype.DeliveryType
import app.language.LanguageStrings
import app.remote.CartRepository
import checkout.address.CustomerAddressesResponse
import com.lcw.feature.checkout.domain.model.address.CustomerAddresses
import mapper.CheckoutMapper
import app.navigation2.AppNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map as sessionMap
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.belrator.android.R
import util.onFailure
import util.onSuccess
import ui.loading.LoadingViewModel
import kotlinx.coroutines.channels.Channel

class AddressViewModel(
    private val router: AppNavigator,
    private val addressUseCase: CartRepository,
    private val tempStore: CheckoutSavedState,
    private val resourceProvider: LanguageStrings
) : LoadingViewModel() {

    /**
     * Starts empty with noAddress false; uiState recomputes that flag from the list, so the stored
     * value matters only until the mapping first runs.
     */
    private val uiStateFlow = MutableStateFlow(UiState("", arrayListOf(), noAddress = false))
    /**
     * Collected eagerly in viewModelScope, so it stays current from construction on, even while no
     * screen collects it. Each value takes deliveryMethod from the first address, or empty when
     * there is none: a list [A, B] gives A's delivery_method, and an empty list gives noAddress
     * true.
     */
    val uiState =
        uiStateFlow
            .sessionMap {
                UiState(
                    deliveryMethod = it.customerAddressList.firstOrNull()?.delivery_method.orEmpty(),
                    customerAddressList = it.customerAddressList,
                    noAddress = it.customerAddressList.isEmpty()
                )
            }
            .stateIn(viewModelScope,
                SharingStarted.Eagerly,
                uiStateFlow.value)

    /**
     * MutableStateFlow.update may rerun the lambda if another update lands first, and transform
     * runs twice on each attempt, so transform must be free of side effects and return the same
     * list each time.
     */
    fun updateState(transform: (List<AddressUiModel>) -> List<AddressUiModel>,) {
        uiStateFlow.update { state -> UiState(customerAddressList = transform(state.customerAddressList), noAddress = transform(state.customerAddressList).isEmpty(), deliveryMethod = uiState.value.customerAddressList.firstOrNull()?.delivery_method ?: "") }
    }


    /**
     * The texts are resolved once, at construction; nothing here writes to this flow afterwards.
     */
    private val viewStateFlow = resourceProvider.stringResourceManager.run {
        MutableStateFlow(
            ViewState(
                headerTitle = getString(R.string.myAddresses),
                addAddressText = getString(R.string.addNewAddress),
                noAddressText = getString(R.string.noAddress),
                addressAddedSuccessMessage = getString(R.string.addressSuccesfullyAdded),
                addressUpdatedSuccessMessage = getString(R.string.addressSuccesfullyUpdated),
                addressDeletedSuccessMessage = getString(R.string.addressSuccesfullyDeleted)
            )
        )
    }

    val viewState = viewStateFlow.asStateFlow()

    /**
     * trySend never suspends: events wait in the buffer until the screen collects them, and an
     * event sent while the buffer is full is dropped. receiveAsFlow hands each event to only one
     * collector.
     */
    private val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    init {
        // The customer's addresses, every delivery method's (ViewModelLambda kind 9's load).
        showBusyWhile { CartRepository.observeAddressById(addressUseCase, 0L) }
            .onSuccess<CustomerAddresses> { loaded -> updateState { loaded.customerAddressList } }
            .onFailure { showSlideMessage(it.message) }
            .launchIn(viewModelScope)
    }

    /**
     * Insert and update change only the in-memory list and always end in a success message; a
     * delete first asks the screen to confirm, and only OnDeleteConfirm reaches the repository.
     */
    fun onAction(action: ViewEventFlow) {
        when (action) {
            OnBackClick -> {
                eventChannel.trySend(OnBackRequested)
            }

            AddNewAddress -> {
                showAddressDialog(null)
            }

            is OnDeleteClick -> {
                val resourceManager = resourceProvider.stringResourceManager
                eventChannel.trySend(ShowDeleteDialog(
                    action.addressId,
                    resourceManager.getString(R.string.areYouSureDeleteThisAddress),
                    resourceManager.getString(R.string.delete),
                    resourceManager.getString(R.string.cancel)))
            }

            is EditAddressClick -> {
                showAddressDialog(action.address)
            }

            is OnDeleteConfirm -> {
                // Shows the busy state while deleting. Success and failure both end in a slide
                // message, and failure uses the error text; the list becomes the addresses left.
                val deleteFlow = showBusyWhile { addressUseCase.deleteAddress(action.addressId) }
                deleteFlow.onSuccess<CustomerAddressesResponse> { left ->
                    updateState { CheckoutMapper.toCustomerAddresses(left).customerAddressList }
                    showSlideMessage(viewState.value.addressDeletedSuccessMessage)
                }
                    .onFailure { showSlideMessage(it.message) }
                    .launchIn(viewModelScope)
            }

            is InsertAddress -> {
                // Appends at the end without checking ids, so inserting the same address twice
                // leaves two entries.
                updateState { addresses -> addresses + action.address }
                showSlideMessage(viewState.value.addressAddedSuccessMessage)
            }

            is UpdateAddress -> {
                // Replaces every entry whose id matches. If none matches, the list stays
                // unchanged, yet the success message below is still sent.
                updateState { addresses ->
                    addresses.map {
                        if (it.id == action.address.id) action.address else it
                    }
                }
                showSlideMessage(viewState.value.addressUpdatedSuccessMessage)
            }
        }
    }

    /**
     * The current list is stored under "addressList" in tempStore before the dialog event is sent.
     * Without a model, the delivery method comes from DeliveryType.findAddressType(null).
     */
    fun showAddressDialog(model: AddressUiModel?) {
        val addresses =
            uiStateFlow.value.customerAddressList
        // Written before the event is sent, so a collector handling ShowAddAddressDialog can
        // already read the list under this key.
        tempStore.savedValues["addressList"] =
            addresses
        eventChannel.trySend(
            ShowAddAddressDialog(model, model?.delivery_method ?: DeliveryType.findAddressType(null).name)
        )
    }

    fun showSlideMessage(message: String?) {
        eventChannel.trySend(ShowSlideMessage(message))
    }
}
