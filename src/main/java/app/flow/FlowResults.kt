package app.flow

import extensions.onError as onErrorResult
import extensions.onSuccess as onSuccessResult
import kotlinx.coroutines.flow.Flow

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
