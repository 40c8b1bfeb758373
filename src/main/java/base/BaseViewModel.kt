package base

import api.ApiResult
import dispatch.DispatcherType
import result.LoadingMode
import loading.LoadingType
import ui.loading.LoadingViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base of the view models that load through requests: the state they last reached, the error of a
 * failed request, and the events their screen is sent once. It is a [LoadingViewModel], as the
 * screens' base fragment holds its view model.
 */
abstract class BaseViewModel : LoadingViewModel() {

    private val mutableState = MutableStateFlow<Any?>(null)
    open val state: StateFlow<Any?> = mutableState

    private val mutableErrorState = MutableStateFlow<Throwable?>(null)
    val errorState: StateFlow<Throwable?> = mutableErrorState

    /** Each event goes to one collector; one sent while no screen collects waits in the buffer. */
    private val screenEvents = Channel<Any>(Channel.BUFFERED)
    open val events: Flow<Any> = screenEvents.receiveAsFlow()

    fun updateState(state: Any?) {
        mutableState.value = state
    }

    fun sendEvent(event: Any) {
        screenEvents.trySend(event)
    }

    /**
     * Runs [block]'s flow on [dispatcherType]'s dispatcher; each result of the shop's API goes to the
     * loading handling (a failed one is shown as its screen's alert); a failure ends the flow and
     * becomes the error state.
     */
    fun <T> executeRequest(dispatcherType: DispatcherType = DispatcherType.Default, block: suspend () -> Flow<T>): Flow<T> =
        flow { block().collect { emit(it) } }
            .flowOn(dispatcherType.dispatcher)
            .onEach { if (it is ApiResult) handleEvent(it, LoadingMode.Content, LoadingType.Default) }
            .catch { mutableErrorState.value = it }

    /**
     * The same request under the form the sign-in screens call it: [loadingType] says whether it
     * counts towards a loading indicator, which this base doesn't keep, so it runs as above.
     */
    fun <T> executeRequest(loadingType: LoadingType, block: suspend () -> Flow<T>): Flow<T> =
        executeRequest(DispatcherType.Default, block)
}
