/*
 * Calls the product detail service for one product's review summary, similar products or combine
 * outfits, and sorts each HTTP answer into Success, RetryResult or Failure. Every fetch gets the
 * service from the repository's provider. It hands the response to parseResponse with its own pair
 * of retry numbers, and any thrown exception becomes a Failure through the error mapper's
 * handleException.
 */
package app.checkout.coroutines

import app.network.ErrorModel
import app.network.model.BaseResponse
import com.lcw.feature.precheckout.data.service.ProductDetailService
import network.error.ErrorMapper
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import numbers.orZero

class ProductRemoteFetcher(
    private val errorMapper: ProductDetailRepository,
    private val repository: ProductDetailRepository,
    private val productId: Long?
) {
    suspend fun fetchReviewSummary(): ApiResult<BaseResponse> = try {
        // A null productId makes the !! throw, and the catch below turns that into a Failure like
        // any failed call.
        val call = (repository.productDetailServiceProvider.get() as ProductDetailService).getReviewsSummaryById(productId!!)
        parseResponse(call, 15, 14)
    } catch (t: Exception) {
        errorMapper.handleException(t)
    }

    suspend fun fetchSimilarProducts(): ApiResult<BaseResponse> = try {
        // Unlike the review summary, a null id goes through orZero here instead of throwing.
        val call = (repository.productDetailServiceProvider.get() as ProductDetailService).getSimilarProducts(productId.orZero())
        parseResponse(call, 21, 20)
    } catch (t: Exception) {
        errorMapper.handleException(t)
    }

    /** The outfits that combine with colour [productId], at most [maxOutfits] of them. */
    suspend fun fetchCombines(maxOutfits: Int): ApiResult<BaseResponse> = try {
        val call = (repository.productDetailServiceProvider.get() as ProductDetailService).getCombines(productId.orZero(), maxOutfits)
        parseResponse(call, 23, 22)
    } catch (t: Exception) {
        errorMapper.handleException(t)
    }

    /**
     * Checks run in order: HTTP failure first, then a missing body, then the status code inside
     * the body. A null status falls to the else branch as a Failure with null message and code.
     * For the review summary, a status of 2004 gives RetryResult(body, RetryAction(body, 14)),
     * while 2010 gives RetryAction(body, 15).
     */
    private fun parseResponse(
        response: Response<out BaseResponse>,
        retrySuccess: Int,
        retryError: Int
    ): ApiResult<BaseResponse> {
        try {
            if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)
            val body = response.body() ?: return ErrorMapper.toFailure(response)
            val status = body.status

            when (status?.code) {
                200 -> return Success(body)

                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070,
                                2081, 2082, 2073, 2077, 2078, 2052 -> {
                    return RetryResult(body, RetryAction(body, retryError))
                }

                2010 -> return RetryResult(body, RetryAction(body, retrySuccess))
                2050 -> {
                    val errorModel = ErrorModel()
                    errorModel.message = status?.message
                    errorModel.code = status?.code
                    return Failure(errorModel)
                }

                else -> {
                    val errorModel = ErrorModel()
                    errorModel.message = status?.message
                    errorModel.code = status?.code
                    return Failure(errorModel)
                }
            }
        } catch (e: Exception) {
            // Report whatever status the body carries
            val errorModel = ErrorModel()
            errorModel.message = response.body()?.status?.message
            errorModel.code = response.body()?.status?.code
            return Failure(errorModel)
        }
    }
}
