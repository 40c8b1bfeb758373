/*
 * Holds the address sheet's state and turns each ViewAction from the sheet and its dialogs into a
 * state change or a one-off event. The list state is seeded from saved-state arguments and carries
 * both address lists, the selected id, the delivery method and how the sheet was closed. The
 * selection state carries the sheet type and its labels. Screens to open and the request to close
 * go out through a buffered channel that the sheet collects, and results from those screens come
 * back as InsertAddress or UpdateAddress.
 */
package app.checkout.address6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout6.AddressType
import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import deliverytype.DeliveryType
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel
import numbers.orNegativeOne
import app.remote.CartRepository
import app.session4.CustomerSessionStore
import app.locale.LocalizedStrings
import request.requestFlow

class AddressSelectionViewModel @Inject constructor(
    private val repository: CartRepository,
    private val stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
    private val authManager: CustomerSessionStore,
    private val tempStore: CheckoutSavedState,
) : LoadingViewModel() {
    /**
     * Every seeded address is made non-selectable and is marked selected only if its id equals
     * ARG_SELECTED_ADDRESS, or -1 when that argument is absent. With selected id 42 and ids [42,
     * 7], only the first is selected. The delivery method defaults to 1.
     */
    private val listState = MutableStateFlow(
        UiState(
            addressList = savedStateHandle.get<List<AddressUiModel>>("ARG_ADDRESS_LIST").orEmpty().map { addressItem ->
                addressItem.copy(
                    isAddressSelectable = false,
                    isSelected = addressItem.customerAddressId == savedStateHandle.get<Long>("ARG_SELECTED_ADDRESS") ?: -1L
                )
            },
            invoiceList = savedStateHandle.get<List<AddressUiModel>>("ARG_INVOICE_LIST").orEmpty().map { addressItem ->
                addressItem.copy(
                    isAddressSelectable = false,
                    isSelected = addressItem.customerAddressId == savedStateHandle.get<Long>("ARG_SELECTED_ADDRESS") ?: -1L
                )
            },
            selectedAddressId = savedStateHandle.get<Long>("ARG_SELECTED_ADDRESS") ?: -1L,
            deliveryMethodId = savedStateHandle.get<Long>("ARG_DELIVERY_METHOD_ID") ?: 1L,
            dismissReason = DismissReason.UNKNOWN,
            isAddressChanged = false
        )
    )

    val listStateFlow =
        listState.stateIn(viewModelScope, SharingStarted.Lazily, listState.value)


    /**
     * Events wait in the buffer until the sheet collects them, and receiveAsFlow hands each one to
     * a single collector; trySend fails instead of suspending when the buffer is full.
     */
    private val eventChannel = Channel<CheckoutEvent>(Channel.BUFFERED)

    val eventFlow: Flow<CheckoutEvent> = eventChannel.receiveAsFlow()

    /**
     * The type defaults to ShippingAddress and editing defaults to true. This deliveryMethodId
     * comes from the first seeded address, not from the argument that listState uses for routing.
     */
    private val selectionState = MutableStateFlow(
        ViewState(
            stringResourceManager = stringResourceManager,
            type = savedStateHandle.get<AddressType>("ARG_ADDRESS_SELECTION_TYPE")
                ?: AddressType.ShippingAddress,
            deliveryMethodId = listStateFlow.value.addressList.firstOrNull()?.deliveryMethodId.orNegativeOne(),
            isEditable = savedStateHandle.get<Boolean>("ARG_IS_EDITABLE") ?: true
        )
    )

    val selectionStateFlow = selectionState.asStateFlow()

    /** The sheet's current selection settings, which tell a single-address (pick point) selection apart. */
    val addressConfig: ViewState get() = selectionState.value


    /**
     * Null when the argument is absent; it is passed unchanged to the add-address screen.
     */
    val isMpStore: Boolean? = savedStateHandle["ARG_IS_MP_STORE"]

    fun dispatch(action: ViewAction) {
        when (action) {
            is OnAddressClick -> {
                // Selecting the address and then sending Dismiss closes the sheet with an UNKNOWN
                // reason, so onDismiss publishes this id.
                listState.update { current ->
                    current.copy(
                        selectedAddressId = action.address.customerAddressId
                    )
                }
                eventChannel.trySend(Dismiss)
            }

            is SubmitSelectionAction -> {
                // delivery method 30 opens the pick point screen
                if (listState.value.deliveryMethodId == 30L) {
                    // The pick point check takes priority over the sheet type. A null address here
                    // means a new entry, and a plain shipping address falls through to the empty
                    // add-address screen.
                    eventChannel.trySend(ShowAddPickPointDialog(
                        address = null,
                        deliveryMethodId = listState.value.deliveryMethodId
                    ))
                } else if (selectionState.value.type == AddressType.InvoiceAddress) {
                    eventChannel.trySend(ShowAddBillingDialog(null))
                } else {
                    finishWithAddress(null)
                }
            }

            is OnEditAddressClick -> {
                val address = action.address
                // Uses the same routing order as submit, but hands the tapped address to the
                // chosen screen.
                if (listStateFlow.value.deliveryMethodId == 30L) {
                    eventChannel.trySend(ShowAddPickPointDialog(
                        address = address,
                        deliveryMethodId = listStateFlow.value.deliveryMethodId
                    ))
                } else if (selectionState.value.type == AddressType.InvoiceAddress) {
                    eventChannel.trySend(ShowAddBillingDialog(
                        address
                    ))
                } else {
                    finishWithAddress(address)
                }
            }


            is RemoveAddressAction -> {
                val addressId = action.addressId
                // Only a confirmation is shown here; the delete request is made by
                // LoadAddressAction, which the popup dispatches.
                eventChannel.trySend(ShowDeleteDialog(stringResourceManager, addressId))
            }

            is LoadAddressAction -> {
                val addressId = action.addressId
                // Only a success result is handled, by sending Dismiss to close the sheet.
                requestFlow { repository.deleteAddressItem(addressId) }
                    .onEach { result ->
                        result.onSuccess {
                            eventChannel.trySend(Dismiss)
                        }
                    }.launchIn(viewModelScope)
            }

            is InsertAddress -> {
                val address = action.address
                // The new address goes to the front of both lists and becomes the selection. The
                // state is flagged as changed, so a result is published even after a user cancel.
                updateLists { items ->
                    listOf(address) + items
                }
                listState.update { current ->
                    current.copy(
                        selectedAddressId = address.customerAddressId,
                        isAddressChanged = true
                    )
                }
                listState.update { current ->
                    current.copy(
                        selectedAddressId = address.customerAddressId,
                        isAddressChanged = true
                    )
                }

            }

            is UpdateAddress -> {
                val address = action.address
                // Only isSelected changes. For example, lists with ids [5, 9] and an address with
                // id 9 end as [false, true]; selectedAddressId stays as it was.
                updateLists { items ->
                    items.map { item ->
                        item.copy(
                            isSelected = address.customerAddressId == item.customerAddressId
                        )
                    }
                }
                listState.update { current ->
                    current.copy(isAddressChanged = true)
                }
            }

            is DismissAction -> {
                val dismissReason = action.dismissReason
                // Recorded for onDismiss, which reads it to decide whether to publish a result.
                listState.update { current ->
                    current.copy(
                        dismissReason = dismissReason
                    )
                }
            }
        }
    }

    private fun finishWithAddress(address: AddressUiModel?) {
        // Stores the current address list in the shared checkout state under addressList. It then
        // asks the sheet to open the add-address screen with the delivery type name resolved from
        // listState's method id.
        val addressList = listState.value.addressList
        tempStore.data["addressList"] = addressList
        val deliveryType = DeliveryType.findAddressType(
            listStateFlow.value.deliveryMethodId
        ).name

        val mpStore = isMpStore
        eventChannel.trySend(ShowAddAddressDialog(address, deliveryType, mpStore))
    }

    /**
     * Applying one transform to both lists inside a single update keeps them in step and emits one
     * new state.
     */
    private fun updateLists(transform: (List<AddressUiModel>) -> List<AddressUiModel>) {
        listState.update { current ->
            current.copy(
                addressList = transform(current.addressList).toList(),
                invoiceList = transform(current.invoiceList).toList()
            )
        }
    }
}
