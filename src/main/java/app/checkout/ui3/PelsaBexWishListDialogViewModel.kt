package app.checkout.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.events.FeatureFlagReader
import app.locale.LocalizedStrings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The wish list's info dialog (WishlistDialogFragment): the info messages it was opened with
 * (its arguments' KEY_BUY_FOR_ME_WISH_LIST_INFO_MESSAGE_LIST), whether their clarification text
 * link shows (the isClarificationTextEnabled flag), its labels, and its one-off events.
 */
class PelsaBexWishListDialogViewModel(
    savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings,
    flagReader: FeatureFlagReader,
) : ViewModel() {

    private val messages: ArrayList<Any> =
        ArrayList(savedStateHandle.get<ArrayList<*>>("KEY_BUY_FOR_ME_WISH_LIST_INFO_MESSAGE_LIST").orEmpty().filterNotNull())

    val dialogState = MutableStateFlow(PelsaBexWishListDialogUIState(messages, false))

    val uiState: StateFlow<PelsaBexWishListDialogUIState> get() = dialogState

    val viewState: StateFlow<PelsaBexWishListDialogViewState> =
        MutableStateFlow(PelsaBexWishListDialogViewState(stringResourceManager))

    private val eventChannel = Channel<PelsaBexDialogEvent>(Channel.BUFFERED)

    val events: Flow<PelsaBexDialogEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            val enabled = flagReader.isFlagEnabled("isClarificationTextEnabled")
            dialogState.value = PelsaBexWishListDialogUIState(messages, enabled)
        }
    }

    /** Hands [event] to the dialog (a close or the clarification text link). */
    fun onEvent(event: PelsaBexDialogEvent) {
        eventChannel.trySend(event)
    }
}

/** The wish list info dialog's one-off events. */
sealed interface PelsaBexDialogEvent

/** The dialog's close and OK buttons: the dialog goes. */
data object DismissDialogEvent : PelsaBexDialogEvent

/** The clarification text link in the last message: the dialog goes and the clarification texts open. */
data object ClarificationTextEvent : PelsaBexDialogEvent

/** The fragment component's injector of [WishlistDialogFragment]: the dialog casts its component to it before setting its fields. */
interface WishlistDialogInjector

/** The message rows' clarification link listener (DialogMessageAdapter's actionListener). */
fun interface LogUtil {
    operator fun invoke()
}

