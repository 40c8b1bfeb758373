/*
 * Holds one user collection: name, editability, option count and share links, plus OptionDto items
 * read from the serialized key collectionOptions.
 */
package favorite.collection.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCollectionsDto(
    val isEditable: Boolean? = null,
    val collectionName: String? = null,
    val totalOptionsCount: Int? = null,
    val collectionId: String? = null,
    @SerialName("collectionOptions")
    val collectionOptionDtoList: List<OptionDto>? = null,
    val shareUrl: String? = null,
    val encodedShareUrl: String? = null
)
