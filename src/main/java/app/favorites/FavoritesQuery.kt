/*
 * Fetches one page of collection data on Dispatchers.IO and maps it for the UI, choosing by mode
 * between favorites for a collection and simplified collections with options. Both paths send
 * page, a fixed page size of 20 and query through CollectionActionContinuation. They then re-wrap
 * Success and RetryResult payloads with ResponseMapper and return Failure and ApiFailure
 * unchanged. Nothing is stored between calls, so repeated invokes with the same instance request
 * the same page again.
 */
package app.favorites

import shop.tolook.VelneRioSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.converters.ResponseMapper
import favorite.collection.model.GetFavoritesForCollectionRequest
import favorite.collection.model.GetSimplifiedCollectionWithOptionsRequest
import checkout.address2.CollectionActionContinuation
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/**
 * Loads a page of 20 entries: mode `0` = favorites of a collection, any other value =
 * simplified collections with options.
 */
class FavoritesQuery(private val mode: Int, private val query: String, private val page: Int, private val serviceProvider: VelneRioSource) {
    /**
     * Only mode 0 is tested, so 1, 2 or -1 all take the simplified-collections path. Page is
     * forwarded unchanged with no range check, so zero or negative values reach the request as
     * they are.
     */
    suspend fun invoke(): ApiResult<Any> {
        return if (mode == 0) {
            // The request gets page, 20 and query in that order. For page 3 and query "x", the
            // request is GetFavoritesForCollectionRequest(3, 20, "x").
            when (val result = withContext(Dispatchers.IO) {
                CollectionActionContinuation(
                    serviceProvider,
                    null,
                    serviceProvider,
                    GetFavoritesForCollectionRequest(page, 20, query),
                    7
                ).fetchFavoritesForCollections()
            }) {
                is Success -> Success(
                    ResponseMapper.mapFavoritesForCollection(
                        result.value
                    )
                )
                is RetryResult -> RetryResult(
                    ResponseMapper.mapFavoritesForCollection(
                        result.value
                    ),
                    result.errorDetail
                )
                is Failure -> result
                is ApiFailure -> result
            }
        } else {
            // Same flow as the mode 0 branch, but it uses fetchSimplifiedCollectionsWithOptions
            // and maps the result with mapSimplifiedCollectionWithOptions.
            when (val result = withContext(Dispatchers.IO) {
                CollectionActionContinuation(
                    serviceProvider,
                    null,
                    serviceProvider,
                    GetSimplifiedCollectionWithOptionsRequest(page, 20, query),
                    9
                ).fetchSimplifiedCollectionsWithOptions()
            }) {
                is Success -> Success(
                    ResponseMapper.mapSimplifiedCollectionWithOptions(
                        result.value
                    )
                )
                is RetryResult -> RetryResult(
                    ResponseMapper.mapSimplifiedCollectionWithOptions(
                        result.value
                    ),
                    result.errorDetail
                )
                is Failure -> result
                is ApiFailure -> result
            }
        }
    }
}
