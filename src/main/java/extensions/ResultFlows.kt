package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs action with the value of each successful result; failures pass on untouched. */
fun <T> Flow<Result<T>>.onEachSuccess(action: suspend (T) -> Unit): Flow<Result<T>> =
    onEach { if (it.isSuccess) action(it.getOrThrow()) }
