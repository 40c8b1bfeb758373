package collectionoptions

import favorite.collection.model.CollectionOptionRequest
import result.ApiResult

/**
 * A collection's products as the merged feature-state block (FeatureStateContinuation kind 10)
 * asks for them: the page the request names, and the mapper that turns its answer into what the
 * screen shows.
 */
interface CollectionOptionsRepository {
    val mapper: CollectionOptionsMapper

    suspend fun getCollectionOptions(request: CollectionOptionRequest): ApiResult<*>
}

/** Turns a collection options answer into its UI model. */
fun interface CollectionOptionsMapper {
    fun toUiModel(response: Any?): Any?
}
