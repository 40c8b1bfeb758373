package favorite.collection.model

import kotlinx.serialization.Serializable

/**
 * A collection by id and name, as the collection picker lists it.
 */
@Serializable
data class SimplifiedCollectionDto(
    val collectionId: String? = null,
    val collectionName: String? = null
)
