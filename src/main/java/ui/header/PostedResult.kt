package ui.header

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The last answer of a payment SDK call that a merged suspend block posts to its view model
 * (SuspendBlock kinds 4, 13, 14 and 19); the screen collects it as a flow.
 */
class PostedResult {
    private val state = MutableStateFlow<Any?>(null)
    val value: StateFlow<Any?> = state

    fun post(value: Any?) {
        state.value = value
    }
}
