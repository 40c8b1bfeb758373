/*
 * Turns the remote review summary and similar-products answers for one product id into screen
 * models. Each load builds a ProductRemoteFetcher over the repository, runs its call on
 * Dispatchers.IO, then maps the response body with the repository's ProductDetailMapper, keeping
 * the retry error where there is one.
 */
package app.checkout.coroutines

import app.product.detail.ProductDetailMapper
import com.lcw.feature.product.domain.model.productDetail.model.ReviewSummaryResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SimilarProductsResponseUiModel
import product.data.dto.ReviewSummaryResponseDto
import product.data.dto.SimilarProductResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

// region Loader
class ProductDataLoader(
    private val repository: ProductDetailRepository,
    private val productId: Long?
) {
    suspend fun loadReviewSummary(): ApiResult<ReviewSummaryResponseUiModel> {
        val fetcher = ProductRemoteFetcher(repository, repository, productId)
        val remoteResult = withContext(Dispatchers.IO) {
            fetcher.fetchReviewSummary()
        }
        // Success and RetryResult carry the body, which must be a ReviewSummaryResponseDto because
        // the cast throws otherwise; Failure and ApiFailure carry no data and pass through
        // unchanged.
        return when (remoteResult) {
            is Success -> Success((repository.mapper as ProductDetailMapper).mapReviewSummary(remoteResult.data as ReviewSummaryResponseDto))
            is RetryResult -> RetryResult(
                (repository.mapper as ProductDetailMapper).mapReviewSummary(remoteResult.data as ReviewSummaryResponseDto),
                remoteResult.error
            )

            is Failure -> remoteResult
            is ApiFailure -> remoteResult
        }
    }

    suspend fun loadSimilarProducts(): ApiResult<SimilarProductsResponseUiModel> {
        val mapper = repository.mapper as ProductDetailMapper
        val fetcher = ProductRemoteFetcher(repository, repository, productId)
        val remoteResult = withContext(Dispatchers.IO) {
            fetcher.fetchSimilarProducts()
        }
        // Same split as the review summary: the two results with data are mapped from
        // SimilarProductResponseDto, and the two failures are returned as they are.
        return when (remoteResult) {
            is Success -> Success(
                mapper.mapSimilarProducts(remoteResult.data as SimilarProductResponseDto)
            )

            is RetryResult -> RetryResult(
                mapper.mapSimilarProducts(remoteResult.data as SimilarProductResponseDto),
                remoteResult.error
            )

            is Failure -> remoteResult
            is ApiFailure -> remoteResult
        }
    }
}
// endregion
