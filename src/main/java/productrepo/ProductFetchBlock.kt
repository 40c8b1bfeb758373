package productrepo

import app.search.dto.TrendSearch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import trends.TrendSearchRepository

/**
 * The trend searches of one product gender, run on the repository's dispatcher; a failed call
 * shows none.
 */
class ProductFetchBlock(
    private val gender: Int,
    private val repository: TrendSearchRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<TrendSearch> {
    override suspend fun invoke(scope: CoroutineScope): List<TrendSearch> = runCatching {
        repository.productDetailServiceProvider.get().getTrendSearches(gender).body()?.trendSearches
    }.getOrNull().orEmpty()
}
