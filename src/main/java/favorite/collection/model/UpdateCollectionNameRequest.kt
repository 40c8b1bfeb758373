/*
 * Rename request body: target collection id and new name, both nullable.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateCollectionNameRequest(
    val collectionId: String? = null,
    val newCollectionName: String? = null,
)
