package request

import api.ApiFailure
import failure.ErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loading.LoadingType
import ui.loading.LoadingViewModel

/**
 * Runs [block] once when the flow is collected and emits its result. The view model's loader
 * counts the call while it runs, unless [loadingType] is [LoadingType.None]; a failure of the
 * block ends the flow with that error once the loader is released.
 */
fun <T> LoadingViewModel.requestFlow(
    loadingType: LoadingType = LoadingType.Default,
    block: suspend () -> T,
): Flow<T> = flow {
    val counted = loadingType != LoadingType.None
    if (counted) updateResult(ApiFailure(true))
    try {
        emit(block())
    } finally {
        if (counted) updateResult(ApiFailure(false))
    }
}

/** requestFlow under the name the edit-user-info view model calls it by. */
fun <T> LoadingViewModel.suspendRequestFlow(block: suspend () -> T): Flow<T> = requestFlow(block = block)

/** requestFlow under the names the favourite list view models call it by. */
fun <T> LoadingViewModel.flowRequest(block: suspend () -> T): Flow<T> = requestFlow(block = block)

fun <T> LoadingViewModel.suspendFlowRequest(block: suspend () -> T): Flow<T> = requestFlow(block = block)

fun <T> LoadingViewModel.launchLoading(block: suspend () -> T): Flow<T> = requestFlow(block = block)

/** requestFlow under the name the order confirmation view model calls it by. */
fun <T> LoadingViewModel.awaitRequestFlow(block: suspend () -> T): Flow<T> = requestFlow(block = block)

/**
 * Runs [request] and hands its answer to [onSuccess]; a call that throws goes to [onError] with its
 * message instead.
 */
suspend fun <T> callFlow(
    request: suspend () -> T,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (ErrorResult) -> Unit,
) {
    val answer = try {
        request()
    } catch (e: Exception) {
        onError(ErrorResult(e.message.orEmpty()))
        return
    }
    onSuccess(answer)
}
