/*
 * Request body for moving options between collections: source and target ids, names, and the
 * options moved, all nullable.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MoveOptionsBetweenCollectionsRequest(
    val collectionName: String? = null,
    val toCollectionId: String? = null,
    val toCollectionName: String? = null,
    val fromCollectionId: String? = null,
    val optionList: List<CollectionOptionDto>? = null,
)
