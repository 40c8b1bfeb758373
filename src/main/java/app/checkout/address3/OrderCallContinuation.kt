/*
 * Runs one order-service call chosen by kind and turns the HTTP response into an ApiResult. run
 * gets the service from the repository, callService picks the endpoint, and handleResponse sorts
 * the reply by HTTP success, body presence and the body's status code. A retry status gets an
 * ErrorDetail reader from retryReader, whose type and number depend on kind and on whether the
 * code was 2010.
 */
package app.checkout.address3

import com.lcw.feature.checkout.data.service.OrderService
import datasource.BaseRemoteDataSource
import app.network.ErrorModel
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import network.ErrorMapper
import result.ErrorDetail
import result.ApiResult
import retrofit2.Response

// Calls one order service endpoint picked by kind and maps its response to an ApiResult.
//   kind:
//     0 = cancelOrderReason      1 = preResendCard               2 = returnNations
class OrderCallContinuation(
    private val kind: Int,
    private val repository: OrderRepository,
) {
    suspend fun run(): Any {
        return try {
            // Errors while getting the service or calling the endpoint go to the outer catch.
            // Errors while sorting the reply go to the inner catch, which still returns a Failure
            // built from the body's status.
            val response: Response<out BaseResponse> = callService(repository.orderService.get())
            try {
                handleResponse(response)
            } catch (e: Exception) {
                ApiResult.Failure(errorModel(response.body()?.modelId))
            }
        } catch (e: Exception) {
            BaseRemoteDataSource.reportUnexpected(e)
        }
    }

    /**
     * Any kind other than 0 or 1, including a negative one, calls getReturnNations.
     */
    private suspend fun callService(service: OrderService): Response<out BaseResponse> = when (kind) {
        0 -> service.getCancelOrderReason()
        1 -> service.getPreResendPriteRixInfo()
        else -> service.getReturnNations()
    }

    private fun handleResponse(response: Response<out BaseResponse>): Any {
        val body = when {
            !response.isSuccessful -> return ErrorMapper.mapResponseError(response)
            else -> response.body() ?: return ErrorMapper.toFailure(response)
        }
        val status = body.modelId
        // A null status or a null code falls to the else branch and gives a Failure whose message
        // and code are null.
        return when (status?.code) {
            200 -> ApiResult.Success(body)
            in RETRY_CODES -> ApiResult.RetryResult(body, retryReader(body, front = false))
            2010 -> ApiResult.RetryResult(body, retryReader(body, front = true))
            else -> ApiResult.Failure(errorModel(status))
        }
    }

    /**
     * For example, kind 1 with status 2010 gives ClassListReader(body, 9), and kind 1 with a code
     * from RETRY_CODES gives ClassListReader(body, 8).
     */
    private fun retryReader(body: BaseResponse, front: Boolean): ErrorDetail = when (kind) {
        0 -> ClassValueReader(body, if (front) 13 else 12)
        1 -> ClassListReader(body, if (front) 9 else 8)
        else -> ClassListReader(body, if (front) 15 else 14)
    }

    private fun errorModel(status: ResponseStatus?) = ErrorModel().also {
        it.message = status?.message
        it.code = status?.code
    }

    /**
     * The `in` check scans all 17 codes one by one, so their order does not matter, and 2010 is
     * left out so it reaches its own branch.
     */
    private companion object {
        // Status codes that are mapped to a RetryResult.
        val RETRY_CODES = listOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
            2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052,
        )
    }
}
