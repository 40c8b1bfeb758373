package app.quantity

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

/** A quantity picker's view model: its state holds the count, and its events go to the screen. */
interface QuantityViewModel {
    val state: StateFlow<Any>
    val events: Channel<QuantityEvent>
}

data class QuantityState(val count: Int)

/** The count chosen, sent to the screen. */
data class QuantityEvent(val count: Int)
