/*
 * Holds the paging, sorting and search parameters of a favorite-list request, all nullable, plus
 * lazily built list serializers that GetFavoriteListRequestSerializer reads by element index to
 * encode and decode the sort item list.
 */
package favorite.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetFavoriteListRequestSerializer::class)
data class GetFavoriteListRequest(val size: Int?,
                                  val page: Int?,
                                  val sortItemList: List<FavoriteListSortItemDto>?,
                                  val searchText: String?
) {
    companion object {
        // Serializers of the list elements, created on first use and indexed by element position
        val cachedChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FavoriteListSortItemDto.serializer()) },
            null
        )
    }
}
