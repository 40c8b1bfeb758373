package extensions

import api.Failure
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs [action] with the answer of each successful load the flow emits; the flow goes on unchanged. */
fun <T> Flow<T>.onSuccess(action: suspend (Any?) -> Unit): Flow<T> =
    onEach { if (it is SuccessResult) action(it.args) }

/**
 * Runs [action] with the message of each failed load that the server answered with an error; the
 * flow goes on unchanged.
 */
fun <T> Flow<T>.onError(action: suspend (String) -> Unit): Flow<T> =
    onEach { if (it is Failure && !it.isCallFailure()) action(it.listEvent.first().message) }

/**
 * Runs [action] with the exception of each load whose call itself failed (LoadingViewModel's
 * errorState: one UNKNOWN error); the flow goes on unchanged.
 */
fun <T> Flow<T>.onFailure(action: suspend (Throwable) -> Unit): Flow<T> =
    onEach { if (it is Failure && it.isCallFailure()) action(it.exception) }

private fun Failure.isCallFailure() = listEvent.isEmpty() || listEvent.first().code == "UNKNOWN"
