package app.functions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import request.requestFlow
import ui.loading.LoadingViewModel

/**
 * The base of the MasterPass OTP view model: a LoadingViewModel whose calls run as counted loads
 * that end in a Result, with the success and error steps its view model chains on them.
 */
abstract class FlowOperators : LoadingViewModel() {

    /** Runs [block] once when collected, counted as a load, and emits its outcome. */
    fun <T> resultFlow(block: suspend () -> T): Flow<Result<T>> =
        requestFlow { runCatching { block() } }

    /** Runs [action] with the value of each successful outcome; the flow goes on unchanged. */
    fun <T> Flow<Result<T>>.onSuccess(action: suspend (T) -> Unit): Flow<Result<T>> =
        onEach { result -> result.onSuccess { action(it) } }

    /** Runs [action] with the error of each failed outcome; the flow goes on unchanged. */
    fun <T> Flow<Result<T>>.onError(action: suspend (Throwable) -> Unit): Flow<Result<T>> =
        onEach { result -> result.exceptionOrNull()?.let { action(it) } }
}
