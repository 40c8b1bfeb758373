/*
 * Sends a follow or unfollow call for a collection and sorts the response by the status code
 * inside its body, not only by the HTTP status. Getting the service and issuing the call sit in
 * one try block, so any exception there goes to ErrorMapper.reportUnexpected. Reading the response
 * sits in nested try blocks: an exception while inspecting the body becomes a Failure built from
 * the body status, and one escaping that handler is again reported as unexpected. Body code 200
 * gives Success, RETRY_CODES or 2010 give RetryResult, and anything else gives Failure.
 */
package app.favorites

import com.lcw.feature.favorite.data.service.collection.CollectionService
import app.checkout.address3.AltSlotView
import shop.tolook.VelneRioSource
import errorhandling.ErrorMapper
import app.network.ErrorModel
import httperrors.ResponseErrors
import favorite.collection.model.FollowUnfollowCollectionRequest
import app.network.model.BaseResponse
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response

/**
 * Follows or unfollows a collection, mapping the HTTP [Response] to [ApiResult].
 * Mode: 0 = follow, any other value = unfollow.
 */
class FollowToggleRequest(
    private val errorHandler: ErrorMapper,
    private val serviceProvider: VelneRioSource,
    private val request: FollowUnfollowCollectionRequest,
    private val mode: Int
) {

    /**
     * call is assigned only inside the first try. Its catch always returns, so call is definitely
     * set once control reaches the response checks.
     */
    suspend operator fun invoke(): ApiResult<BaseResponse> {
        val call: Response<BaseResponse>
        try {
            // If either cast fails, the ClassCastException is caught below and reported like a
            // network error.
            val service = (serviceProvider.`service` as ru0.a<*>).get() as CollectionService
            call = if (mode == 0) {
                service.followCollection(request)
            } else {
                service.unfollowCollection(request)
            }
        } catch (exception: Exception) {
            return ErrorMapper.reportUnexpected(exception)
        }

        // The outer try covers exceptions thrown by the inner catch itself, such as call.body()
        // failing a second time.
        try {
            try {
                // A non-2xx HTTP response goes to mapResponseError. A 2xx response with a null
                // body goes to toFailure instead.
                if (call.isSuccessful) {
                    val body = call.body()
                    if (body != null) {
                        val status = body.status
                        val code = status?.code
                        // A missing status gives a null code, which skips both retry checks and
                        // ends in a Failure with null message and code.
                        if (code == 200) {
                            return Success(body)
                        }
                        // For example, body code 2073 on follow returns RetryResult(body,
                        // AltSlotView(body, 28)). On unfollow it returns RetryResult(body,
                        // AmountInfoDto(body, 16)).
                        if (code != null && code in RETRY_CODES) {
                            val retryMessage = if (mode == 0) {
                                AltSlotView(body, 28)
                            } else {
                                AmountInfoDto(body, 16)
                            }
                            return RetryResult(body, retryMessage)
                        }
                        // Code 2010 is kept out of RETRY_CODES because it uses different second
                        // arguments, 29 and 17. Moving it into the list would change the retry
                        // message.
                        if (code == 2010) {
                            val retryMessage = if (mode == 0) {
                                AltSlotView(body, 29)
                            } else {
                                AmountInfoDto(body, 17)
                            }
                            return RetryResult(body, retryMessage)
                        }
                        // Any other body code, such as 500 or 2001, ends here with the server's
                        // status message and code copied into the error model.
                        val model = ErrorModel().apply {
                            message = status?.message
                            this.code = code
                        }
                        return Failure(model)
                    }
                    return ResponseErrors.toFailure(call)
                }
                return ResponseErrors.mapResponseError(call)
            } catch (exception: Exception) {
                // The body is read again here. If it is null, the Failure carries a null message
                // and code.
                val status = call.body()?.status
                val model = ErrorModel().apply {
                    message = status?.message
                    code = status?.code
                }
                return Failure(model)
            }
        } catch (exception: Exception) {
            return ErrorMapper.reportUnexpected(exception)
        }
    }

    private companion object {
        /**
         * Matching uses a linear `in` scan, so the unsorted order (2073 after 2082) does not
         * matter, and a duplicate entry would be harmless.
         */
        val RETRY_CODES = listOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046,
            2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052
        )
    }
}
