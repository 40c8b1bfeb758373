/*
 * Serializable response extending BaseResponse with a count, a FavoriteDto list read and written
 * under JSON key "items" instead of its property name, and a boolean flag.
 */
package favorite.collection.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
data class GetSimplifiedCollectionWithOptionsResponse constructor(
    val totalCollectionOptionItemCount: Int? = null,
    @SerialName("items")
    val favoriteDtoList: List<FavoriteDto>? = null,
    val isItemsStillExist: Boolean? = null,
) : BaseResponse()
