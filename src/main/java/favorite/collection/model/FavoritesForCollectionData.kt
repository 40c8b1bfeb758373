/*
 * Response model for one collection's favorites: a count, the favorite list, an existence flag and
 * the texts for an empty list, on top of the base response's status.
 * GetFavoritesForCollectionResponseSerializer reads and writes it and takes the list serializer
 * from the companion array at index 2. Equality, hash and text cover every field except status.
 */
package favorite.collection.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetFavoritesForCollectionResponseSerializer::class)
data class FavoritesForCollectionData internal constructor(
    override val status: ResponseStatus? = null,
    val totalFavoritesCount: Int? = null,
    val favoriteDtoList: List<FavoriteDto>? = null,
    val isItemStillExist: Boolean? = null,
    val emptyItemsTitle: String? = null,
    val emptyItemsMessage: String? = null,
) : BaseResponse(status) {

    // status belongs to the base response and takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoritesForCollectionData) return false
        return totalFavoritesCount == other.totalFavoritesCount &&
            favoriteDtoList == other.favoriteDtoList &&
            isItemStillExist == other.isItemStillExist &&
            emptyItemsTitle == other.emptyItemsTitle &&
            emptyItemsMessage == other.emptyItemsMessage
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order as result * 31 plus each hash, with null counting
        // as 0, so an object whose fields are all null hashes to 0.
        var result = totalFavoritesCount?.hashCode() ?: 0
        result = result * 31 + (favoriteDtoList?.hashCode() ?: 0)
        result = result * 31 + (isItemStillExist?.hashCode() ?: 0)
        result = result * 31 + (emptyItemsTitle?.hashCode() ?: 0)
        result = result * 31 + (emptyItemsMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("GetFavoritesForCollectionResponse(")
        append("totalFavoritesCount=$totalFavoritesCount")
        append(", favoriteDtoList=$favoriteDtoList")
        append(", isItemStillExist=$isItemStillExist")
        append(", emptyItemsTitle=$emptyItemsTitle")
        append(", emptyItemsMessage=$emptyItemsMessage")
        append(")")
    }

    /**
     * Only index 2, the FavoriteDto list, has an entry. PUBLICATION mode lets concurrent first
     * reads each build a serializer, and one value is kept for all later reads.
     */
    companion object {
        // lazily built serializers of the elements that need one, by element index
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FavoriteDtoSerializer) },
            null,
            null,
            null
        )
    }
}
