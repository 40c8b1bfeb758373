/*
 * Runs RecommendationDetailFetcher on the IO dispatcher, then maps its raw response into the
 * personalization model. Success and RetryResult data are cast to ZentaRoInfoResponseDto and
 * passed through personalizationMapper.mapZentaRo, and a RetryResult keeps its original error.
 * Failure and ApiFailure come back unchanged.
 */
package app.checkout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import zentaro.ZentaRoInfoResponseDto

internal class ZentaRoUseCase(
    private val repository: ProductDetailRepository,
    private val productIds: List<Long>,
    private val useRanker: Boolean,
    private val source: String,
    private val useV2: Boolean
) {
    suspend fun execute(): ApiResult<*> {
        val result = withContext(Dispatchers.IO) {
            // the repository itself acts as the error mapper
            RecommendationDetailFetcher(
                repository,
                repository,
                productIds,
                useRanker,
                source,
                useV2
            ).fetch()
        }
        // The "as" casts throw ClassCastException if data is not a ZentaRoInfoResponseDto, and
        // that exception is not caught here.
        return when (result) {
            is Success -> Success(
                repository.personalizationMapper.mapZentaRo(result.data as ZentaRoInfoResponseDto)
            )
            is RetryResult -> RetryResult(
                repository.personalizationMapper.mapZentaRo(result.data as ZentaRoInfoResponseDto),
                result.error
            )
            is Failure, is ApiFailure -> result
        }
    }
}
