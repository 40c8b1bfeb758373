/*
 * Calls one search endpoint and turns its Retrofit response into an ApiResult. fetch takes
 * SearchService from the repository's service provider and calls popular searches for kind 0, or
 * the image configuration otherwise. Any exception it catches goes to
 * ErrorMapper.reportUnexpected. mapResponse sorts the reply by HTTP success, body presence and the
 * body's status code into Success, RetryResult or Failure, with kind choosing the retry action
 * numbers.
 */
package app.search

import app.checkout.coroutines.ProductDetailRepository
import app.network.ErrorModel
import app.network.error.ResponseErrorMapper
import app.network.model.BaseResponse
import app.search.recommendation.RetryAction
import com.lcw.feature.precheckout.data.service.SearchService
import network.error.ErrorMapper
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response

class SearchFetcher(
    private val resultFactory: ErrorMapper,
    private val deps: ProductDetailRepository,
    private val kind: Int,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetch(): ApiResult {
        val response = try {
            val service = deps.productDetailServiceProvider.get() as SearchService
            if (kind == 0) service.getPopularSearches() else service.getSearchImageConfig()
        } catch (error: Exception) {
            // Returning here skips mapping, since there is no response to read.
            return ErrorMapper.reportUnexpected(error)
        }
        return try {
            mapResponse(response)
        } catch (error: Exception) {
            ErrorMapper.reportUnexpected(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun mapResponse(response: Response<out BaseResponse>): ApiResult =
        try {
            if (!response.isSuccessful) {
                ResponseErrorMapper.mapResponseError(response)
            } else {
                response.body()?.let { body ->
                    val status = body.responseStatus
                    val code = status?.code
                    // A missing status gives a null code, which matches no branch and falls to the
                    // final Failure with null message and code.
                    when {
                        code == 200 -> Success(body)
                        // For example, code 2004 with kind 0 gives RetryAction(body, 4), and with
                        // kind 1 gives RetryAction(body, 10).
                        code in RETRY_CODES -> RetryResult(body, RetryAction(body, if (kind == 0) 4 else 10))
                        // 2010 is not in RETRY_CODES, so it gets its own action numbers, 5 or 11.
                        code == 2010 -> RetryResult(body, RetryAction(body, if (kind == 0) 5 else 11))
                        code == 2050 -> Failure(
                            ErrorModel().apply {
                                this.message = status?.message
                                this.code = status?.code
                            },
                        )
                        else -> Failure(
                            ErrorModel().apply {
                                this.message = status?.message
                                this.code = status?.code
                            },
                        )
                    }
                } ?: ResponseErrorMapper.toFailure(response)
            }
        } catch (error: Exception) {
            // An exception while classifying becomes a Failure built from the body's status, which
            // is null when there is no body.
            Failure(
                ErrorModel().apply {
                    message = response.body()?.responseStatus?.message
                    code = response.body()?.responseStatus?.code
                },
            )
        }

    companion object {
        // Status codes that are answered with a retry action.
        private val RETRY_CODES = setOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052)
    }
}
