package precheckout

import api.ApiFailure
import api.ApiResult
import api.Failure
import api.RetryResult
import api.SuccessResult
import app.network.model.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import result.FormResult
import result.LoadingMode
import retrofit2.Response

/** Status codes of the shop's API whose answer still carries usable data, with a message to show. */
private val softErrorCodes = setOf(2004, 2010, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2052, 2053, 2055, 2070, 2073, 2077, 2078, 2081, 2082)

/**
 * One call of the catalog's services as the loading view models read it: the start of the
 * request, its mapped data (or its failure), and the end. A 200 status gives the data, a soft error
 * the data with its status, anything else (an HTTP error, an empty body, another status, an
 * exception) a failure with the server's message.
 */
fun <T : BaseResponse> apiFlow(dispatcher: CoroutineDispatcher, call: suspend () -> Response<T>, map: suspend (T) -> Any?): Flow<ApiResult> =
    flow {
        val response = call()
        val body = response.body()
        val status = body?.status
        emit(
            when {
                !response.isSuccessful || body == null ->
                    failure(Exception("HTTP ${response.code()}"), response.code().toString(), response.message())
                status?.getCode() == 200 -> SuccessResult(map(body))
                status?.getCode() in softErrorCodes -> RetryResult(map(body), status!!)
                else -> failure(Exception(status?.getMessage()), status?.getCode()?.toString().orEmpty(), status?.getMessage().orEmpty())
            }
        )
    }
        .catch { emit(failure(it, "UNKNOWN", it.toString())) }
        .onStart { emit(ApiFailure(true)) }
        .onCompletion { if (it == null) emit(ApiFailure(false)) }
        .flowOn(dispatcher)

private fun failure(exception: Throwable, code: String, message: String) =
    Failure(LoadingMode.Content, exception, listOf(FormResult(code, message)))
