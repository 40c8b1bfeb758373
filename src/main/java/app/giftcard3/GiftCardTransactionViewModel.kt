package app.giftcard3

import androidx.lifecycle.viewModelScope
import app.misc.HolderAdapter
import app.cart.StateMachineCoroutine
import app.locale.LocalizedStrings
import app.core.ResourceHelper
import ui.loading.LoadingViewModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for the gift card transaction screen.
 * Handles delete-dialog and send-status events.
 */
class GiftCardTransactionViewModel(
    val stringResourceManager: LocalizedStrings,
    val resourceHelper: ResourceHelper,
    val holderAdapter: HolderAdapter,
) : LoadingViewModel() {

    /**
     * No reference to the mutable flow is kept, so these texts are fixed at construction and never
     * change.
     */
    val screenTexts: StateFlow<MyGiftCardViewState> =
        MutableStateFlow(MyGiftCardViewState(stringResourceManager)).asStateFlow()

    /** MyGiftCardFragment's texts, as its collectors read them. */
    val screenState: StateFlow<MyGiftCardViewState> get() = screenTexts

    /**
     * An unlimited buffered channel. trySend queues the effect until a collector receives it,
     * without suspending.
     */
    val effectsChannel: Channel<Any> = Channel(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to just one collector, so an effect is consumed once.
     */
    val effectsFlow: Flow<Any> = effectsChannel.receiveAsFlow()
    val viewStateFlow: MutableStateFlow<MyGiftCardState> =
        MutableStateFlow(MyGiftCardState(emptyList(), "", true))
    /**
     * With SharingStarted.Eagerly, collection starts in viewModelScope at construction. onStart
     * therefore triggers the initial load once per view model, not once per subscriber.
     */
    val combinedState: StateFlow<MyGiftCardState> =
        viewStateFlow.onStart(LoadTransactionsCoroutine(this, null, 1))
            .stateIn(viewModelScope, SharingStarted.Eagerly, viewStateFlow.value)

    /** The cards state under the names MyGiftCardFragment's collectors and actions read. */
    val cardState: StateFlow<MyGiftCardState> get() = combinedState
    val uiState: StateFlow<MyGiftCardState> get() = combinedState
    val cardEvents: Flow<Any> get() = effectsFlow

    /** The gift card service's holder under the name the page's merged block (pelsabex.ActionDispatcher kind 2) reads it by. */
    val giftCardRepository: ResourceHelper get() = resourceHelper

    /** The same under the name the gift card balance and status loads (ProviderFactory kinds 3 and 4) read it by. */
    val repository: ResourceHelper get() = resourceHelper

    fun onEvent(event: GiftCardAction) = handleEvent(event)

    /** Loads the cards again (the tabs screen's reload request). */
    fun reload() {
        viewModelScope.launch(block = LoadTransactionsCoroutine(this, null, 0))
    }

    fun handleEvent(event: GiftCardAction) {
        when (event) {
            is OnDeleteClick -> {
                effectsChannel.trySend(
                    ShowDeleteDialog(event.giftCardItem,
                        stringResourceManager.getString(R.string.giftCardDeleteMessage),
                        stringResourceManager.getString(R.string.delete),
                        stringResourceManager.getString(R.string.giveUp))
                )
            }
            is OnDeleteGiftCard -> {
                val id = event.giftCardItem.customerGiftCardId
                // Runs in viewModelScope, so the deletion keeps going if the screen's view is
                // destroyed.
                viewModelScope.launch(block = StateMachineCoroutine(this, id, null, 5))
            }
            is LoadGiftCard -> {
                // A non-empty response message is treated as failure and shown as is. An empty one
                // means success.
                if (event.giftCardData.errorMessage.isNotEmpty()) {
                    val okText = stringResourceManager.getString(R.string.okey)
                    val message = event.giftCardData.errorMessage
                    effectsChannel.trySend(
                        ShowStatusDialog(R.drawable.ic_save_filter_error, message, okText)
                    )
                } else {
                    // The reload is launched and not awaited, so the success dialog is sent before
                    // the reload finishes.
                    viewModelScope.launch(block = LoadTransactionsCoroutine(this, null, 0))
                    val s = stringResourceManager.getString(R.string.okey)
                    val s1 = stringResourceManager.getString(R.string.giftSuccessDialogMessage)
                    effectsChannel.trySend(
                        ShowStatusDialog(R.drawable.ic_save_filter_success, s1, s)
                    )
                }
            }
            is ShowFailDialog -> {
                val okText = stringResourceManager.getString(R.string.okey)
                val message = event.errorMessage
                effectsChannel.trySend(
                    ShowStatusDialog(R.drawable.ic_save_filter_error, message, okText)
                )
            }
        }
    }
}
