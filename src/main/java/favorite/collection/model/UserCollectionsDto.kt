package favorite.collection.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; absent keys decode rather than failing.
 */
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
) {
    /** The collection's fields under the names the collection mapper reads them by. */
    val id: String? get() = collectionId
    val name: String? get() = collectionName
    val imageUrl: String? get() = shareUrl
    val ownerName: String? get() = encodedShareUrl
    val isFollowed: Boolean? get() = isEditable
    val optionCount: Int? get() = totalOptionsCount
    val options: List<OptionDto>? get() = collectionOptionDtoList
}
