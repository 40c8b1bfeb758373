package app.flow

import extensions.onError as onErrorResult
import extensions.onSuccess as onSuccessResult
import api.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import result.ListEvent

/**
 * The load results' success and error steps (extensions.onSuccess / onError) in the static form the
 * stylist's view model calls them: the action first, then the flow.
 */
object FlowResults {
    @JvmStatic
    fun <T> onSuccess(action: suspend (Any?) -> Unit, flow: Flow<T>): Flow<T> = flow.onSuccessResult(action)

    @JvmStatic
    fun <T> onError(action: suspend (String) -> Unit, flow: Flow<T>): Flow<T> = flow.onErrorResult(action)
}

/** The success step under the name the combine list calls it: [action] gets each successful load's answer. */
fun <T> Flow<T>.handleAction(action: suspend (Any?) -> Unit): Flow<T> = onSuccessResult(action)

/**
 * The failure step under the name the combine list calls it: [action] gets the first error of each
 * failed load as a list event (its code, 0 when it is no number, and its message).
 */
fun <T> Flow<T>.handleState(action: suspend (ListEvent?) -> Unit): Flow<T> = onEach {
    if (it is Failure) action(it.listEvent.firstOrNull()?.let { error -> ListEvent(error.code.toIntOrNull() ?: 0, error.message) })
}
