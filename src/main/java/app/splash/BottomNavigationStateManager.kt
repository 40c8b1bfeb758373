package app.splash

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The graph's single channel between the screens and MainActivity: the bottom bar's state, and the
 * navigation events of the start (ViewEventFlow).
 */
class BottomNavigationStateManager {
    private val mutableState = MutableStateFlow(BottomNavigationState.SHOW)
    val state: StateFlow<BottomNavigationState> = mutableState

    /**
     * Replays the last event, so MainActivity gets one sent before it started collecting, until
     * MainActivity has handled it ([consume]).
     */
    private val mutableEvents = MutableSharedFlow<ViewEventFlow>(replay = 1, extraBufferCapacity = 8)
    val events: SharedFlow<ViewEventFlow> = mutableEvents

    fun setState(state: BottomNavigationState) {
        mutableState.value = state
    }

    fun emit(event: ViewEventFlow) {
        mutableEvents.tryEmit(event)
    }

    /** [event] was handled: a later start of MainActivity, or its return to the screen, is not sent it again. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun consume(event: ViewEventFlow) {
        if (mutableEvents.replayCache.lastOrNull() === event) mutableEvents.resetReplayCache()
    }
}
