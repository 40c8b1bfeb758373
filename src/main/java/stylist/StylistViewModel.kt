package stylist

import androidx.lifecycle.ViewModel
import app.checkoutstate.CheckoutSavedState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The stylist result screen's view model: its state (the title), the events it sends and the
 * session cache it leaves the profile in ("DS_PROFILE") for the screens after it.
 */
class StylistViewModel(val sessionCache: CheckoutSavedState) : ViewModel() {
    val stateHolder = StateHolder()
    val events = Channel<StylistEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    /** The screen's state. */
    data class State(val title: String? = null)

    class StateHolder {
        val state = MutableStateFlow(State())
    }
}
