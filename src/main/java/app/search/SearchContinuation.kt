/*
 * Resolves one of three search tasks chosen by kind. Kind 0 runs a store operation against the
 * storage of the repository's result store and returns Unit, kind 1 loads popular searches, and
 * any other value loads the search image configuration. Both loads run SearchFetcher on the IO
 * dispatcher, then map the raw response into app models through ModelMapper, passing failures
 * through unchanged and carrying a retry action over.
 */
package app.search

import app.checkout.coroutines.ProductDetailRepository
import app.checkout.orderlist.ActionDispatcher
import app.mapper2.ModelMapper
import app.search.dto.PopularSearchesResponse
import app.search.dto.SearchImageConfigResponse
import app.search.local.ApiResultStore
import app.store.StoreOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class SearchContinuation(
    private val kind: Int,
    private val deps: ProductDetailRepository,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            // The cast throws ClassCastException if the repository's data source is not an
            // ApiResultStore.
            val resultStore = deps.dataSource as ApiResultStore
            val storage = resultStore.store

            // Runs the store operation in a write transaction; the result is ignored.
            ActionDispatcher.perform(StoreOperation(24), storage, false, true)
            Unit
        }
        1 -> popularSearches()
        else -> searchImageConfig()
    }

    private suspend fun popularSearches(): ApiResult =
        when (val result = withContext(Dispatchers.IO) { SearchFetcher(deps, deps, kind = 0).fetch() }) {
                is Success -> Success(ModelMapper.toPopularSearches(result.value as PopularSearchesResponse))
                is Failure, is ApiFailure -> result
                is RetryResult -> RetryResult(
                    data = ModelMapper.toPopularSearches(result.data as PopularSearchesResponse),
                    action = result.action
                )
            }

    private suspend fun searchImageConfig(): ApiResult =
        when (val result = withContext(Dispatchers.IO) { SearchFetcher(deps, deps, kind = 1).fetch() }) {
                is Success -> Success(ModelMapper.toSearchImageConfig(result.value as SearchImageConfigResponse))
                is Failure, is ApiFailure -> result
                is RetryResult -> RetryResult(
                    data = ModelMapper.toSearchImageConfig(result.data as SearchImageConfigResponse),
                    action = result.action
                )
            }
}
