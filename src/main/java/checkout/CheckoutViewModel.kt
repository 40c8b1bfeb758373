package checkout

import androidx.lifecycle.ViewModel
import app.locale.LocalizedStrings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A checkout view model as the merged suspend lambda drives it (kind 20): its state, the updater
 * that brings the state up to date, and the handler of the state's events once the state is ready.
 */
abstract class CheckoutViewModel : ViewModel() {
    abstract val state: MutableStateFlow<State>
    abstract val stateUpdater: StateUpdater

    abstract fun onStateEvent(event: Any?)

    /** The texts of the dialogs it shows. */
    abstract val resources: LocalizedStrings

    /** The error dialogs the screen shows (the checkout request's error handler emits them). */
    val dialogEvents = MutableSharedFlow<ErrorDialogEvent>(extraBufferCapacity = 1)

    interface State {
        val isReady: Boolean
    }

    fun interface StateUpdater {
        fun update(state: State): State
    }
}
