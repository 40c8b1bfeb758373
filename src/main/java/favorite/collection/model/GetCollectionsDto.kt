/*
 * Holds two counts, two lists of UserCollectionsDto and two Boolean flags.
 * GetCollectionsDtoSerializer reads and writes it and takes the list serializers from the
 * companion's serializers array by element index.
 */
package favorite.collection.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetCollectionsDtoSerializer::class)
data class GetCollectionsDto(
    val totalCollectionsCount: Int?,
    val userCollectionList: List<UserCollectionsDto>?,
    val totalFollowingCollectionsCount: Int?,
    val followingCollectionList: List<UserCollectionsDto>?,
    val isMyItemStillExist: Boolean?,
    val isFollowItemStillExist: Boolean?
) {
    companion object {
        /**
         * Index-aligned with the descriptor elements. Only slots 1 and 3 hold serializers, and
         * each one is created lazily on first use.
         */
        val serializers =
            arrayOf<Lazy<KSerializer<*>>?>(
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(UserCollectionsDto.serializer()) },
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(UserCollectionsDto.serializer()) },
                null,
                null)
    }
}
