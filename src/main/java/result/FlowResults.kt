package result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs [action] with the data of each successful result of a load's flow; the flow goes on unchanged. */
fun <T> Flow<ApiResult<T>>.onResult(action: suspend (T) -> Unit): Flow<ApiResult<T>> =
    onEach { if (it is Success) action(it.data) }
