package app.lifecycle

import api.ApiResult
import api.RetryResult
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import result.ErrorDetail

/** The steps the delete-account view model hangs on its loads. */
object FlowBuilders {

    /** [flow], running [action] with the data of each successful load it emits; the flow goes on unchanged. */
    @Suppress("UNCHECKED_CAST")
    fun <T> withAction(action: suspend (T) -> Unit, flow: Flow<ApiResult>): Flow<ApiResult> =
        flow.onEach { if (it is SuccessResult) action(it.args as T) }

    /**
     * [flow], running [handler] with the data and the status of each load the server answered with a warning;
     * the flow goes on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> withHandler(flow: Flow<ApiResult>, handler: suspend (T, ErrorDetail) -> Unit): Flow<ApiResult> =
        flow.onEach { if (it is RetryResult) handler(it.args as T, it.status) }
}
