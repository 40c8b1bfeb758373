/*
 * Request body with an optional collection id, read and written by
 * SimplifiedCollectionsRequestSerializer.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable(with = SimplifiedCollectionsRequestSerializer::class)
data class SimplifiedCollectionsRequest internal constructor(
    val collectionId: String? = null
) {
    override fun toString(): String = "GetSimplifiedCollectionListRequest(collectionId=$collectionId)"
}
