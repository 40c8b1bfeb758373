/*
 * Serializable option entry with nullable id and image URL, default null.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
data class CollectionOptionDto(
    val optionId: Long? = null,
    val imageUrl: String? = null,
)
