/*
 * Holds a fixed UI state built from the navigation destination saved in the SavedStateHandle. It
 * also holds a stream of close events that the sheet reacts to by dismissing itself.
 */
package app.threedsecure

import androidx.lifecycle.SavedStateHandle
import app.file.IllegalBranchException
import app.navigation.SavedStateArgs
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.loading.LoadingViewModel

class ThreeDSecureViewModel(
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    val uiState: StateFlow<ThreeDSecureViewState>
    /**
     * An unlimited channel: trySend always succeeds, and the close request waits until a
     * collector receives it.
     */
    val actions = Channel<BasketArgs>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to just one collector. The event is consumed once, not
     * broadcast.
     */
    val events: Flow<BasketArgs> = actions.receiveAsFlow()

    init {
        // If the saved arguments belong to another destination, the cast throws
        // ClassCastException.
        val sheet = SavedStateArgs.read(savedStateHandle, ScreenDestination.ThreeDSecureBottomSheet::class) as ScreenDestination.ThreeDSecureBottomSheet
        // The mutable flow is not kept, so the state never changes after construction. Every
        // collector sees this single value.
        uiState = MutableStateFlow(
            ThreeDSecureViewState(
            url = sheet.url,
            title = sheet.title,
            successRedirectUrl = sheet.successRedirectUrl,
            failRedirectUrl = sheet.failRedirectUrl
        )
        ).asStateFlow()
    }

    fun onCloseRequested() {
        val action = ThreeDSecureAction
        if (action != action) throw IllegalBranchException(0)
        // The send cannot fail on an unlimited channel, so its result is not checked.
        actions.trySend(BasketArgs)
    }
}
