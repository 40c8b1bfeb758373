package app.forgotpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import app.locale.LocalizedStrings
import app.misc.HolderAdapter
import ui.loading.LoadingViewModel
import app.core.ServiceHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.ErrorDetail

class PreForgotPasswordViewModel(
    internal val savedStateHandle: SavedStateHandle,
    serviceHolder: ServiceHolder,
    private val repository: HolderAdapter
) : LoadingViewModel() {
    internal val screenArguments by lazy(ScreenArgumentReader(this, 0))

    internal val screenExtras by lazy(ScreenArgumentReader(this, 1))

    /**
     * The send-again text is read from resources once, when the view model is built, through the
     * string manager that a ServiceHolder of kind 4 keeps in primary.
     */
    val sendAgainText = MutableStateFlow(
        PreForgotPasswordViewState((serviceHolder.primary as LocalizedStrings).getString(R.string.sendAgain))
    ).asStateFlow()

    /** The send-again text, under the name the screen's collector reads it by. */
    val viewState get() = sendAgainText

    val emailState = MutableStateFlow(
        PreForgotPasswordUiState("", "")
    )

    /**
     * Eager sharing starts the loader as soon as the view model exists, not on first subscription;
     * until it emits, the empty state is the value.
     */
    val uiState = emailState.onStart(UiStateLoader(this, null, 1)).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emailState.value
    )

    /**
     * The default rendezvous channel makes send wait for a receiver, and each event reaches only
     * one collector.
     */
    private val eventChannel = Channel<PreForgotPasswordEvent>()

    val eventFlow = eventChannel.receiveAsFlow()

    /** A failed request shows the server's message on the slide-down. */
    suspend fun handleError(error: ErrorDetail) {
        eventChannel.send(ShowSlideDownMessage(error.message.orEmpty()))
    }

    /**
     * The send-again button: the mail goes again, and the screen locks the button for two more
     * minutes. The mail request itself is the repository's (not yet joined here).
     */
    fun sendAgain() {
        viewModelScope.launch { eventChannel.send(IdleEvent) }
    }
}
