/*
 * Request body of optional ids and list-position fields, every one defaulting to null, encoded and
 * decoded through AddOrRemoveFavoriteRequestSerializer.
 */
package favorite.model

import kotlinx.serialization.Serializable

@Serializable(with = AddOrRemoveFavoriteRequestSerializer::class)
data class AddOrRemoveFavoriteRequest(
    val optionId: Long? = null,
    val favoriteListId: Long? = null,
    val modelId: Long? = null,
    val supplierId: Long? = null,
    val optionRef: Long? = null,
    val productIndex: Long? = null,
    val pageIndex: Long? = null,
    val rank: Double? = null
) {
    /**
     * Five-argument form that leaves productIndex, pageIndex and rank null.
     */
    constructor(
        optionId: Long?,
        favoriteListId: Long?,
        modelId: Long?,
        supplierId: Long?,
        optionRef: Long?
    ) : this(
        optionId, favoriteListId, modelId, supplierId, optionRef, null, null, null
    )

    companion object
}
