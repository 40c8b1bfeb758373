package app.util.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/** Runs [action] with each answer of a request's flow; the flow goes on unchanged. */
fun <T> Flow<T>.onSuccess(action: suspend (T) -> Unit): Flow<T> = onEach(action)

/** Runs [action] with the error a request's flow ends with, instead of letting it reach the collector. */
fun <T> Flow<T>.onError(action: suspend (Throwable) -> Unit): Flow<T> = catch { action(it) }
