/*
 * Fetches recommendation details for a list of product ids from a product-detail service and turns
 * the HTTP response into an ApiResult. Each fetch gets the service from the repository's provider,
 * and useV2 picks which service method is called. An exception thrown by the call goes to
 * errorMapper.handleException. A successful response with a body is sorted by its status code into
 * Success, RetryResult or Failure, while an unsuccessful response or a missing body goes to
 * ErrorMapper.
 */
package app.checkout.coroutines

import app.network.ErrorModel
import network.error.ErrorMapper
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import zentaro.ZentaRoRequest

internal class RecommendationDetailFetcher(
    private val errorMapper: ProductDetailRepository,
    private val repository: ProductDetailRepository,
    private val productIds: List<Long>,
    private val useRanker: Boolean,
    private val source: String,
    private val useV2: Boolean
) {
    suspend fun fetch(): ApiResult<*> {
        val serviceResponse = try {
            val service = repository.productDetailServiceProvider.get()
            if (!useV2) {
                service.getRecommendationProductDetail(
                    ZentaRoRequest(
                        productIds.map { it.toString() },
                        useRanker,
                        source
                    )
                )
            } else {
                // The v2 path also passes the first product id; first() throws
                // NoSuchElementException on an empty list, which the catch below hands to
                // handleException.
                service.getRecommendationProductDetailWithoutRanker(
                    ZentaRoRequest(
                        productIds.map { it.toString() },
                        useRanker,
                        source
                    ),
                    productIds.first()
                )
            }
        } catch (e: Exception) {
            return errorMapper.handleException(e)
        }

        return try {
            val webResponse = serviceResponse
            when {
                webResponse.isSuccessful -> {
                    val body = webResponse.body()

                    if (body != null) {
                        val status = body.status

                        // A null status gives a null code, which falls to the else branch and
                        // yields a Failure whose message and code are both null.
                        when (status?.code) {
                            200 -> {
                                Success(body)
                            }
                            // Each listed code gives a RetryResult that still carries the full
                            // body; only the second RetryAction argument depends on useV2, for
                            // example 10 with v2 and 8 without.
                            2004,
                            2014,
                            2016,
                            2018,
                            2028,
                            2044,
                            2046,
                            2051,
                            2053,
                            2055,
                            2070,
                            2081,
                            2082,
                            2073,
                            2077,
                            2078,
                            2052 -> {
                                val errorDetail = if (!useV2) {
                                    RetryAction(body, 8)
                                } else {
                                    RetryAction(body, 10)
                                }
                                RetryResult(body, errorDetail)
                            }
                            2010 -> {
                                // The same retry shape as above, but with 11 for v2 and 9
                                // otherwise.
                                val errorDetail = RetryAction(body, if (useV2) 11 else 9)
                                RetryResult(body, errorDetail)
                            }
                            // This builds the same Failure as the else branch, copying the status
                            // message and code into an ErrorModel.
                            2050 -> {
                                val error = ErrorModel().apply {
                                    this.message = status?.message
                                    this.code = status?.code
                                }
                                Failure(error)
                            }

                            else -> {
                                val errorMessage = ErrorModel().apply {
                                    this.message = status?.message
                                    this.code = status?.code
                                }
                                Failure(errorMessage)
                            }
                        }
                    } else {
                        // The response was successful but had no body, so ErrorMapper builds the
                        // failure from the raw response.
                        ErrorMapper.toFailure(webResponse)
                    }
                }
                else -> {
                    /* Handle web response errors to custom error */
                    ErrorMapper.mapResponseError(webResponse)
                }
            }
        } catch (e: Exception) {

            // If classifying throws, the Failure reuses the body's status where present; with a
            // null body, both message and code stay null.
            val error = ErrorModel().apply {
                this.message = serviceResponse.body()?.status?.message
                this.code = serviceResponse.body()?.status?.code
            }
            Failure(error)
        }
    }

}
