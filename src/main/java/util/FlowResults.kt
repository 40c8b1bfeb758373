package util

import api.ApiResult
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs action with the answer of each successful result of a load's flow; other results pass on untouched. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ApiResult>.onSuccess(action: suspend (T) -> Unit): Flow<ApiResult> =
    onEach { if (it is SuccessResult) action(it.args as T) }
