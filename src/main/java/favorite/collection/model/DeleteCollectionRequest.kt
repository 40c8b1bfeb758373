/*
 * Request body naming the collection to delete, serialized by the plugin-generated serializer.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCollectionRequest internal constructor(
    val collectionId: String? = null
) {
    override fun toString(): String = "DeleteCollectionWithOptionsRequest(collectionId=$collectionId)"
}
