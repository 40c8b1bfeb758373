/*
 * Runs one network call with the query, asking for search suggestions when kind is 0 and uploading
 * an image search otherwise, then turns the Retrofit response into a result. A status code of 200
 * gives Success. Listed codes and 2010 give a RetryResult, whose action number depends on both the
 * code group and the kind, and other codes give a Failure. HTTP errors and empty bodies go to
 * ResponseErrorMapper. Cancellation is rethrown, and any other exception from the call is passed
 * to ErrorMapper.reportUnexpected, whose return value becomes the result.
 */
package app.search

import app.search.dto.UploadImageSearchRequest
import app.search.recommendation.RetryAction
import app.network.error.ErrorMapper
import app.network.error.ResponseErrorMapper
import app.network.ErrorModel
import result.Failure
import result.RetryResult
import result.Success

internal class SearchRequest(
    private val errorMapper: app.network.error.ErrorMapper,
    private val repository: com.lcw.feature.precheckout.data.repository.ProductDetailRepositoryImpl,
    private val kind: Int,
    query: String,
) {

    private val query: String = query

    // Status codes answered with a retry action instead of a failure.
    private val retryCodes: List<Int> = listOf(
        2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051,
        2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052,
    )

    /**
     * The return type is Any because the error path returns whatever reportUnexpected gives.
     */
    suspend fun invoke(): Any {
        return try {
            var response: retrofit2.Response<app.network.model.BaseResponse>
            when (kind) {
                0 -> {
                    response = repository.productDetailServiceProvider.get().getSearchSuggestions(query)
                }
                else -> {
                    response = repository.productDetailServiceProvider.get().uploadImageSearch(
                        UploadImageSearchRequest(query),
                    )
                }
            }
            handleResponse(response)
        } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            ErrorMapper.reportUnexpected(exception)
        }
    }

    private fun handleResponse(response: retrofit2.Response<app.network.model.BaseResponse>): result.ApiResult<app.network.model.BaseResponse> {
        return try {
            // A non-2xx HTTP status is mapped before the body is read.
            if (!response.isSuccessful()) {
                return ResponseErrorMapper.mapResponseError(response)
            } else {
                var body: app.network.model.BaseResponse? = response.body()
                if (body != null) {
                    var status: app.network.model.ResponseStatus? = body.status
                    var code: Int? = null
                    if (status != null) {
                        code = status.code
                    }
                    // A null status or null code skips every check below and ends in a Failure
                    // with null message and code.
                    if (code != null && code == 200) {
                        return Success(body)
                    }
                    if (code != null && retryCodes.contains(code)) {
                        // For example, code 2044 gives action 6 when kind is 0 and 16 otherwise.
                        return RetryResult(body, RetryAction(body, if (kind == 0) 6 else 16))
                    }
                    if (code != null && code == 2010) {
                        // 2010 is not in retryCodes and has its own action numbers, 7 or 16 plus
                        // 1.
                        return RetryResult(body, RetryAction(body, if (kind == 0) 7 else 17))
                    }
                    return Failure(errorModel(status))
                } else {
                    // This is a successful HTTP response with no body.
                    return ResponseErrorMapper.toFailure(response)
                }
            }
        } catch (e: Exception) {
            // Any exception from the checks becomes a Failure built from the body's status, and
            // both fields are null when there is no body.
            var body: app.network.model.BaseResponse? = response.body()
            return Failure(
                ErrorModel().also { model ->
                    model.message = body?.status?.message
                    model.code = body?.status?.code
                },
            )
        }
    }

    private fun errorModel(status: app.network.model.ResponseStatus?): app.network.ErrorModel {
        // A null status yields a model with both fields null.
        return ErrorModel().apply {
            message = status?.message
            code = status?.code
        }
    }
}
