package extensions

import api.Failure
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs [action] with the answer of each successful load the flow emits; the flow goes on unchanged. */
fun <T> Flow<T>.onSuccess(action: suspend (Any?) -> Unit): Flow<T> =
    onEach { if (it is SuccessResult) action(it.args) }

/** Runs [action] with each failed load the flow emits; the flow goes on unchanged. */
fun <T> Flow<T>.onError(action: suspend (Failure) -> Unit): Flow<T> =
    onEach { if (it is Failure) action(it) }
