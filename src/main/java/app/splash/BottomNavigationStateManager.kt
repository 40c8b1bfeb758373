package app.splash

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

    /** Replays the last event, so MainActivity gets one sent before it started collecting. */
    private val mutableEvents = MutableSharedFlow<ViewEventFlow>(replay = 1, extraBufferCapacity = 8)
    val events: SharedFlow<ViewEventFlow> = mutableEvents

    fun setState(state: BottomNavigationState) {
        mutableState.value = state
    }

    fun emit(event: ViewEventFlow) {
        mutableEvents.tryEmit(event)
    }
}
