/*
 * Serializable sort option with six nullable fields that all default to null. Its companion object
 * is itself the serializer, because it delegates to FavoriteListSortItemDtoSerializer.
 */
package favorite.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(FavoriteListSortItemDto.Companion::class)
data class FavoriteListSortItemDto(
    val name: String? = null,
    val key: String? = null,
    val value: String? = null,
    val id: Long? = null,
    val isSelected: Boolean? = null,
    val isActive: Boolean? = null
) {
    companion object : KSerializer<FavoriteListSortItemDto> by FavoriteListSortItemDtoSerializer
}
