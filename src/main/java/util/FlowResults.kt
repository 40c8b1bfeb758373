package util

import api.ApiResult
import api.Failure
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs action with the answer of each successful result of a load's flow; other results pass on untouched. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ApiResult>.onSuccess(action: suspend (T) -> Unit): Flow<ApiResult> =
    onEach { if (it is SuccessResult) action(it.args as T) }

/** Runs action with the exception of each failed result of a load's flow; other results pass on untouched. */
fun Flow<ApiResult>.onFailure(action: suspend (Throwable) -> Unit): Flow<ApiResult> =
    onEach { if (it is Failure) action(it.exception) }
