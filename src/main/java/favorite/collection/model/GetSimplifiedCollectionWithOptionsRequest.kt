/*
 * Serializable request with an optional collection id, page and size, each defaulting to null.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
data class GetSimplifiedCollectionWithOptionsRequest constructor(
    val collectionId: String? = null,
    val page: Int? = null,
    val size: Int? = null,
)
