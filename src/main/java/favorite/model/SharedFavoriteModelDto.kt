/*
 * Holds a shared favorite list's item count, option id list and item list, all nullable, and
 * caches the two list serializers by element index.
 */
package favorite.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SharedFavoriteModelDtoSerializer::class)
data class SharedFavoriteModelDto(
    val itemCount: Int?,
    val optionIdList: List<String>?,
    val items: List<SharedFavoriteItemDto>?
) {
    /**
     * Slot 0 is null because the count needs no cached serializer. Slots 1 and 2 must stay in
     * place for the !! in SharedFavoriteModelDtoSerializer.
     */
    companion object {
        // Serializers of the list elements, created on first use and indexed by element position
        val cachedChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SharedFavoriteItemDto.serializer()) }
        )
    }
}
