/*
 * Six nullable fields, each read and written by CollectionOptionRequestSerializer, which treats
 * every one as optional.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable(with = CollectionOptionRequestSerializer::class)
data class CollectionOptionRequest(
    val collectionId: String?,
    val searchText: String?,
    val page: Int?,
    val size: Int?,
    val deletedItemCount: Int?,
    val requestStatus: Int?
)
