package session

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The customer session's event stream: the account screen's logged events and its UI requests
 * (progress, reload) go out here to whoever follows the session.
 */
class SessionEventHandler {
    private val mutableEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    val events: SharedFlow<Any?> = mutableEvents

    /** Hands an event on without waiting; it is dropped when the buffer is full. */
    fun handleEvent(event: Any?) {
        mutableEvents.tryEmit(event)
    }

    suspend fun emit(event: Any?) {
        mutableEvents.emit(event)
    }
}
