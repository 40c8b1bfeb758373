package network

import collectionoptions.CollectionOptionsRepository
import favorite.collection.model.CollectionOptionRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The collection options fetch for [request], run on [receiver] inside withContext ([kind] 5, the only one built). */
class ApiCallBlock(
    val target: Any?,
    val continuation: Continuation<*>?,
    val receiver: Any?,
    val request: CollectionOptionRequest,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (receiver as CollectionOptionsRepository).getCollectionOptions(request)
}
