package checkout

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A checkout view model as the merged suspend lambda drives it (kind 20): its state, the updater
 * that brings the state up to date, and the handler of the state's events once the state is ready.
 */
abstract class CheckoutViewModel : ViewModel() {
    abstract val state: MutableStateFlow<State>
    abstract val stateUpdater: StateUpdater

    abstract fun onStateEvent(event: Any?)

    interface State {
        val isReady: Boolean
    }

    fun interface StateUpdater {
        fun update(state: State): State
    }
}
