/*
 * Fetches one page of popular-tag products and turns the repository's result into a result holding
 * a UI model. The query values are fixed in the constructor, so every load() call repeats the same
 * request.
 */
package feature.precheckout.popular

import app.repository.ProductRepository
import com.lcw.feature.precheckout.domain.model.home.PopularTagProductsUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

internal class PopularTagProductsLoader(
	private val productRepository: ProductRepository,
	private val tag: String,
	private val page: Int,
	private val orderBy: String,
	private val sexGroup: Long,
	private val cat2Id: Long) {
	suspend fun load(): ApiResult<PopularTagProductsUiModel> {
		// The repository call runs on Dispatchers.IO, while the mapping below runs back on the
		// caller's context.
		val result = withContext(Dispatchers.IO) {
			productRepository.getPopularTagProducts(tag, page, orderBy, sexGroup, cat2Id)
		}
		val mapper = productRepository.mapper
		// Successful and retried results get their payload mapped; failures pass through unchanged.
		return when (result) {
			is Success -> Success(mapper.popularTagProductsMapper.map(result.data?.payload))
			is RetryResult -> RetryResult(mapper.popularTagProductsMapper.map(result.data?.payload), result.error)
			is ApiFailure -> result
			is Failure -> result
		}
	}
}
