package app.search

import app.checkout.coroutines.ProductDetailRepository
import app.dispatch.TaggedDispatcher
import app.network.ErrorModel
import app.network.error.ErrorMapper
import app.network.model.BaseResponse
import app.search.dto.SearchProductByImageRequest
import app.search.dto.SearchProductByImageResponse
import app.search.recommendation.RecommendationErrorDetail
import com.lcw.feature.precheckout.data.service.SearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.BaseRepository
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response

/**
 * ✛ Class: ImageSearchMapper
 *
 * Search logic:
 * - variant 0 → use combined search API.
 * - any other variant → use image-only search API.
 *
 * Converts API response to UI model:
 * - Success → returns mapped UI model
 * - Soft errors → returns partial success (data + error detail)
 * - Other errors → returned as failure
 */
internal class ImageSearchMapper(
    private val holder: ProductDetailRepository,
    private val query: String,
    private val imageId: Int,
    private val variant: Int
) {

    /**
     * Network work runs on the IO dispatcher and the mapping runs on the caller's context. Only
     * Success and RetryResult are rebuilt around a UI model. Failure and ApiFailure are returned
     * as the same object.
     */
    suspend operator fun invoke(): ApiResult {

        // searchImage turns thrown exceptions into an ApiResult, so this call yields one of the
        // four result kinds instead of throwing.
        val utilsFactory = withContext(Dispatchers.IO) { searchImage() }

        // This cast sits outside any try, so a settingsProvider that is not a TaggedDispatcher
        // throws to the caller.
        val mapper = holder.settingsProvider as TaggedDispatcher

        return when (utilsFactory) {

            // Fully successful API response
            is Success -> {
                // The cast succeeds only when the parsed body is a SearchProductByImageResponse.
                // Otherwise it throws here.
                Success(mapper.toSearchUiModel(utilsFactory.data as SearchProductByImageResponse))
            }

            // Partial success (response parsed, but with an expected “soft error” scenario)
            is RetryResult -> {

                val dto = utilsFactory.data as SearchProductByImageResponse

                RetryResult(
                    mapper.toSearchUiModel(dto),
                    utilsFactory.error
                )
            }

            // Failure carrying the error details
            is Failure -> utilsFactory

            // API-level error
            is ApiFailure -> utilsFactory
        }
    }

    /**
     * ✛ Function: searchImage
     *
     * Executes the search call based on the variant.
     *
     * Returns:
     * - Success, RetryResult, Failure, or ApiFailure.
     *
     * Conditions:
     * - variant 0 → uses combineProductByImage()
     * - any other variant → uses searchProductByImage()
     */
    private suspend fun searchImage(): ApiResult =
        try {

            val service = holder.productDetailServiceProvider.get() as SearchService

            val request = SearchProductByImageRequest(query, imageId)

            // Both endpoints take the same request. Only variant 0 selects the combined call.
            val response = if (variant == 0)
                service.combineProductByImage(request)
            else
                service.searchProductByImage(request)

            // The variant is passed on so the error detail type records which endpoint answered.
            mapResponse(response, variant)

        } catch (e: Exception) {
            // This catches failures from the service cast, the request and the mapping.
            BaseRepository.handleException(e)
        }

    /**
     * ✛ Function: mapResponse
     *
     * Handles Retrofit response mapping for image-based search.
     *
     * Logic:
     * 1. If HTTP response is not successful → map error code using ErrorMapper.
     * 2. If response body is null → map it using ErrorMapper.
     * 3. If status code = 200 → returns Success.
     * 4. If status code = “soft error” (e.g. 2004, 2014, 2016, etc.):
     *    - Returns RetryResult with data + RecommendationErrorDetail of type 2 (12 for the image-only search)
     * 5. If status code = 2010:
     *    - Returns RetryResult with data + RecommendationErrorDetail of type 3 (13 for the image-only search)
     * 6. Any other status → returns Failure.
     */
    private fun mapResponse(
        response: Response<BaseResponse>,
        variant: Int
    ): ApiResult {
        return try {
            // A non-2xx HTTP response never reaches the body status check.
            if (!response.isSuccessful) {
                return ErrorMapper.mapResponseError(response)
            }
            // A 2xx response with no body becomes a failure before any status code is read.
            val body = response.body() ?: return ErrorMapper.toFailure(response)
            val status = body.status
            // This is the body's own status code, separate from the HTTP code. A null status falls
            // to else, giving a Failure with null message and code.
            when (status?.code) {
                200 -> {
                    Success(body)
                }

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
                    // The body is kept so data can be shown along with the detail. The image-only
                    // type is the combined type plus 10, for example 2 and 12.
                    RetryResult(
                        body,
                        RecommendationErrorDetail(body, if (variant == 0) 2 else 12)
                    )
                }

                2010 -> {
                    RetryResult(
                        body,
                        RecommendationErrorDetail(body, if (variant == 0) 3 else 13)
                    )
                }

                2050 -> {
                    Failure(
                        ErrorModel().apply {
                            message = status?.message
                            code = status?.code
                        }
                    )
                }

                else -> {
                    Failure(
                        ErrorModel().apply {
                            message = status?.message
                            code = status?.code
                        }
                    )
                }
            }

        } catch (e: Exception) {

            // The body is read again null-safely, so a missing body or status leaves message and
            // code null.
            Failure(
                ErrorModel().apply {
                    message = response.body()?.status?.message
                    code = response.body()?.status?.code
                }
            )
        }
    }
}
