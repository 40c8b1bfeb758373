/*
 * Holds the state of a sheet where a wish list gets a delivery address and an optional thank-you
 * note, seeded from a saved-state argument during construction. Every screen action reaches
 * onAction, which either updates the UI state flow or sends a one-off effect into an unbounded
 * channel that the screen collects. The picked address id and note build up in a private
 * PelsaBexWishListData. The save action copies that data, together with the cart, into the result
 * effect.
 */
package pelsabex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lcw.feature.checkout.presentation.pelsabex.result.data.PelsaBexWishListData
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel
import app.locale.LocalizedStrings
import checkout.phonenumber.SavedStateArgumentProvider
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexUiModel

class PelsaBexViewModel(
    savedStateHandle: SavedStateHandle,
    private val stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    /**
     * Read on first use, which is the init block; a null argument leaves every list empty.
     */
    private val args by lazy { SavedStateArgumentProvider(savedStateHandle, 16)() as PelsaBexUiModel? }

    /**
     * Selections so far, with no address and no note at the start; the save action builds its
     * result from these plus the current cart.
     */
    private var internalPelsaBexWishListData = PelsaBexWishListData(null, null, arrayListOf())

    /**
     * The mutable flow is not kept, so this state keeps the texts it was built with.
     */
    val viewState = MutableStateFlow(PelsaBexViewState(stringResourceManager)).asStateFlow()
    /**
     * The capacity is unlimited, so trySend keeps the event until a collector receives it.
     */
    val eventChannel = Channel<AddressScreenListener>(Channel.UNLIMITED)

    /**
     * Starts empty; init fills it from the argument, and every later change goes through update
     * with copy.
     */
    val mutableUiState = MutableStateFlow(
        PelsaBexUIState(
            address = arrayListOf(),
            shoppingCart = arrayListOf(),
            thankYouNotes = arrayListOf(),
            isAddressSelected = false
        )
    )

    /**
     * The initial value is the empty state captured before init runs. After the first subscriber
     * starts sharing in viewModelScope, each upstream emission re-emits the current value, so the
     * seeded lists replace the empty state.
     */
    val uiState: StateFlow<PelsaBexUIState> = mutableUiState
        .transform {
            emit(mutableUiState.value)
        }.stateIn(viewModelScope, SharingStarted.Lazily, mutableUiState.value)

    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The sheet shows the offer it was opened with: the products, the addresses and the notes.
        args?.let { offer ->
            mutableUiState.update { it.copy(address = offer.address, shoppingCart = offer.shoppingCart, thankYouNotes = ArrayList(offer.thankYouNotes)) }
        }
    }

    /** The effects under the name the screen's collector reads them by. */
    val effects
        get() = eventFlow

    /** The screen's actions under the names its Java click actions and its popup send them by. */
    fun onEvent(event: AddressEvent) = onAction(event)

    fun handleEvent(event: AddressEvent) = onAction(event)

    fun onAction(event: AddressEvent) {
        when (event) {
            is CloseClickEvent -> eventChannel.trySend(CloseScreenAction)
            is AddressUpdateEvent -> eventChannel.trySend(AddressUpdatedEffect)
            is AddressNoOp -> eventChannel.trySend(ClickAction)
            is OnAddressSelected -> {
                // Only the id changes here; the note already chosen stays as it is.
                internalPelsaBexWishListData =
                    internalPelsaBexWishListData.copy(addressId = event.addressId)
                // The flag is derived from the stored id, so it is true exactly when an id is
                // held.
                mutableUiState.update { it.copy(isAddressSelected = internalPelsaBexWishListData.addressId != null) }
            }
            is AddressDeleteEvent -> eventChannel.trySend(
                ShowInfoPopupAction(
                    stringResourceManager.getString(R.string.pelsaBex),
                    stringResourceManager.getString(R.string.spotlightInfoText)
                )
            )
            is OnAddressInfoClick -> eventChannel.trySend(
                ShowInfoPopupAction(
                    stringResourceManager.getString(R.string.deliveryAddress),
                    stringResourceManager.getString(R.string.pelsaBexDeliveryAddressInfoPopupMessage)
                        .replaceFirstChar { it.uppercase() }
                )
            )
            is AddNewAddressAction -> {
                // The new address goes first: with [A, B] shown, adding C gives [C, A, B]. A fresh
                // list leaves the previous state's list untouched.
                val addresses = arrayListOf(event.address)
                addresses.addAll(mutableUiState.value.address)
                mutableUiState.update { it.copy(address = addresses) }
                eventChannel.trySend(CategoryClickAction)
            }
            is OnSaveAndShareClicked -> {
                // The note is included only when the flag is set; otherwise the result carries
                // null even if a note was picked.
                val newWishListData = PelsaBexWishListData(
                    addressId = internalPelsaBexWishListData.addressId,
                    thankYouNote = if (event.thankYouNoteSelected) internalPelsaBexWishListData.thankYouNote else null,
                    products = ArrayList(mutableUiState.value.shoppingCart)
                )
                eventChannel.trySend(SendResultAndCloseAction(newWishListData))
            }
            is ThankYouNoteSelectedAction -> {
                // Stored only, with no UI state update; it is read when the save action runs.
                internalPelsaBexWishListData =
                    internalPelsaBexWishListData.copy(thankYouNote = event.thankYouNote)
            }
        }
    }
}
